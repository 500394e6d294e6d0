/*
 * A VAST ad tag string paired with a flag saying whether the ad should be shown.
 */
package com.ralvavel.iscreentv.pojo

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

/**
 * Both are nullable, so callers should check them before use.
 */
@IgnoreExtraProperties
data class VastAdTag(
    @SerializedName("vast_tag")
    val vastTag: String? = null,
    @SerializedName("is_vast_show")
    val isVastShow: Boolean? = null
)

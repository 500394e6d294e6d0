/*
 * The tvod flag and its expiry date as an unparsed string.
 */
package com.ralvavel.iscreentv.pojo

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when the source omits them, so callers must check before use.
 */
@IgnoreExtraProperties
data class TvodTokenData(
    @SerializedName("tvod") val tvod: Boolean? = null,
    @SerializedName("tvodExpireDate") val tvodExpireDate: String? = null
)

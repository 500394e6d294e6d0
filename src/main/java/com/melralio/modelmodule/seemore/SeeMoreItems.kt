/*
 * One item of a category's full listing, used by both SeeMoreResponse and CatchUpTvResponse. It
 * carries portrait and landscape thumbnail lists, so a screen can pick either orientation. Absent
 * JSON fields leave null, false or empty lists.
 */
package com.melralio.modelmodule.seemore

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.others.HorizontalThumbnails
import com.melralio.modelmodule.others.VerticalThumbnails

data class SeeMoreItems(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("tvod") val tvod: Boolean = false,
    @SerializedName("tvodPrice") val tvodPrice: String? = null,
    @SerializedName("verticalThumbnails") val verticalThumbnails: List<VerticalThumbnails> = ArrayList(),
    @SerializedName("horizontalThumbnails") val horizontalThumbnails: List<HorizontalThumbnails> = ArrayList()
)

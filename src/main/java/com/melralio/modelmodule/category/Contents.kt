package com.melralio.modelmodule.category

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.others.HorizontalThumbnails
import com.melralio.modelmodule.others.VerticalThumbnails

/**
 * One item of a category row. isLastItem marks the "see more" entry the app appends to a row,
 * which carries only the row's categoryId; isVertical tells which thumbnail list it shows.
 */
data class Contents(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("categoryId") val categoryId: Long = 0L,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val contentType: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("isWatermark") val isWatermark: Boolean = false,
    @SerializedName("isSkipIntro") val isSkipIntro: Boolean = false,
    @SerializedName("position") val position: Int = 0,
    @SerializedName("thumbnails") val thumbnails: String? = null,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("tvod") val tvod: Boolean = false,
    @SerializedName("verticalThumbnails") val verticalThumbnails: ArrayList<VerticalThumbnails> = ArrayList(),
    @SerializedName("horizontalThumbnails") val horizontalThumbnails: ArrayList<HorizontalThumbnails> = ArrayList(),
    @SerializedName("isLastItem") val isLastItem: Boolean = false,
    @SerializedName("isVertical") val isVertical: Boolean = false
)

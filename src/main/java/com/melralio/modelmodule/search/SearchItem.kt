/*
 * One search hit inside SearchItemResponse.Videos; tvodPrice is kept as text, not a number. Every
 * field has a default, so absent JSON fields stay null, false or an empty list.
 */
package com.melralio.modelmodule.search

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.others.HorizontalThumbnails

data class SearchItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("tvod") val tvod: Boolean = false,
    @SerializedName("tvodPrice") val tvodPrice: String? = null,
    @SerializedName("horizontalThumbnails") val horizontalThumbnails: List<HorizontalThumbnails> = ArrayList()
)

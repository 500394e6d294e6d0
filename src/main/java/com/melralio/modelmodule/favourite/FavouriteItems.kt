/*
 * One entry of a favourites page, where type names its content kind. Every field has a default, so
 * a missing JSON field leaves null, false or an empty list.
 */
package com.melralio.modelmodule.favourite

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.others.HorizontalThumbnails

data class FavouriteItems(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("tvod") val tvod: Boolean = false,
    @SerializedName("horizontalThumbnails") val horizontalThumbnails: List<HorizontalThumbnails> = ArrayList()
)

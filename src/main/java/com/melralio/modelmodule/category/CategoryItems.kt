package com.melralio.modelmodule.category

import com.google.gson.annotations.SerializedName

/**
 * A category row. imageOrientation is "horizontal" or "vertical".
 */
data class CategoryItems(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageOrientation") val imageOrientation: String? = null,
    @SerializedName("position") val position: Int = 0,
    @SerializedName("contents") val contents: ArrayList<Contents> = ArrayList()
)

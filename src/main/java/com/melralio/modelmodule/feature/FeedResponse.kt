package com.melralio.modelmodule.feature

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.category.CategoryItems

/**
 * One page of the feed; items is mutable so it can be sorted in place.
 */
data class FeedResponse(
    @SerializedName("items") val items: ArrayList<CategoryItems> = ArrayList(),
    @SerializedName("page") val page: Int = 0,
    @SerializedName("totalPage") val totalPage: Int = 0
)

package com.melralio.modelmodule.search

import com.google.gson.annotations.SerializedName

/**
 * Search results grouped by kind; only videos are asked for.
 */
data class SearchItemResponse(
    @SerializedName("videos") val videos: Videos? = null
) {
    data class Videos(
        @SerializedName("items") val items: List<SearchItem>? = null,
        @SerializedName("page") val page: Int = 0,
        @SerializedName("totalPage") val totalPage: Int = 0
    )
}

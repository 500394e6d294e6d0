package com.melralio.modelmodule.seemore

import com.google.gson.annotations.SerializedName

/**
 * One page of a category's contents; page counts from 1 up to totalPage.
 */
data class SeeMoreResponse(
    @SerializedName("contents") val contents: Contents = Contents()
) {
    data class Contents(
        @SerializedName("items") val items: List<SeeMoreItems> = ArrayList(),
        @SerializedName("page") val page: Int = 0,
        @SerializedName("totalPage") val totalPage: Int = 0
    )
}

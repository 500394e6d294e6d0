package com.melralio.modelmodule.category

import com.google.gson.annotations.SerializedName

/**
 * One page of category rows; page counts from 1 up to totalPage.
 */
data class CategoryResponse(
    @SerializedName("items") val items: ArrayList<CategoryItems> = ArrayList(),
    @SerializedName("page") val page: Int = 0,
    @SerializedName("totalPage") val totalPage: Int = 0
)

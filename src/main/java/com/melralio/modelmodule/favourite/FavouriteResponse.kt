/*
 * One page of favourites, with its page number and the total page count.
 */
package com.melralio.modelmodule.favourite

import com.google.gson.annotations.SerializedName

data class FavouriteResponse(
    @SerializedName("items") val items: List<FavouriteItems> = ArrayList(),
    @SerializedName("page") val page: Int = 0,
    @SerializedName("totalPage") val totalPage: Int = 0
)

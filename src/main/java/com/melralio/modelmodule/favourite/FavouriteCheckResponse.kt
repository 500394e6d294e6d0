/*
 * Gson model telling whether one content item is a favourite; it stays false if the field is
 * missing.
 */
package com.melralio.modelmodule.favourite

import com.google.gson.annotations.SerializedName

data class FavouriteCheckResponse(
    @SerializedName("isFavourite") val isFavourite: Boolean = false
)

package com.melralio.modelmodule.tv

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.seemore.SeeMoreItems

/**
 * The live channels.
 */
data class TvResponse(
    @SerializedName("items") val items: List<SeeMoreItems> = ArrayList()
)

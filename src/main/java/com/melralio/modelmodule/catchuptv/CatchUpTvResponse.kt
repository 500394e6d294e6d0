package com.melralio.modelmodule.catchuptv

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.seemore.SeeMoreItems

/**
 * The recorded programmes of one channel.
 */
data class CatchUpTvResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("items") val items: List<SeeMoreItems> = ArrayList()
)

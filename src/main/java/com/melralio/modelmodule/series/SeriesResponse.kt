package com.melralio.modelmodule.series

import com.google.gson.annotations.SerializedName

/**
 * A series with its seasons; contents holds the seasons in order.
 */
data class SeriesResponse(
    @SerializedName("seriesInfo") val seriesInfo: SeriesInfo = SeriesInfo(),
    @SerializedName("contents") val contents: List<SeasonContent> = ArrayList()
)

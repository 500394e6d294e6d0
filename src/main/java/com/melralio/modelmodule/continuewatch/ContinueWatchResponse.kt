package com.melralio.modelmodule.continuewatch

import com.google.gson.annotations.SerializedName

/**
 * The saved watch position. time is in seconds; seasonId and episodeId are set for series.
 */
data class ContinueWatchResponse(
    @SerializedName("isWatched") val isWatched: Boolean = false,
    @SerializedName("time") val time: Long = 0L,
    @SerializedName("seasonId") val seasonId: Int = 0,
    @SerializedName("episodeId") val episodeId: Int = 0
)

package com.melralio.modelmodule.series

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.others.HorizontalThumbnails

/**
 * One episode. intro and outro tell whether skip buttons apply; the durations are in seconds.
 */
data class EpisodeItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("intro") val intro: Boolean = false,
    @SerializedName("outro") val outro: Boolean = false,
    @SerializedName("isWatermark") val isWatermark: Boolean = false,
    @SerializedName("introDuration") val introDuration: Long = 0L,
    @SerializedName("endIntroDuration") val endIntroDuration: Long = 0L,
    @SerializedName("outroDuration") val outroDuration: Long = 0L,
    @SerializedName("horizontalThumbnails") val horizontalThumbnails: List<HorizontalThumbnails> = ArrayList()
)

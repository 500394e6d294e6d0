package com.ralvavel.iscreentv.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One playable item handed to a player. The durations are in seconds; seasionId and seriesId are
 * empty for a single video.
 */
data class VideoContent(
    @SerializedName("contentId") val contentId: Int,
    @SerializedName("trailerPath") val trailerPath: String?,
    @SerializedName("vimeoPath") val vimeoPath: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("isTrailer") val isTrailer: Boolean,
    @SerializedName("isSkipIntro") val isSkipIntro: Boolean,
    @SerializedName("isSkipOutro") val isSkipOutro: Boolean,
    @SerializedName("isWatermark") val isWatermark: Boolean,
    @SerializedName("introDuration") val introDuration: Long,
    @SerializedName("endIntroDuration") val endIntroDuration: Long,
    @SerializedName("outroDuration") val outroDuration: Long,
    @SerializedName("seasionId") val seasionId: String,
    @SerializedName("seriesId") val seriesId: String
) : Serializable

/*
 * Gson model of one video's details, which VideoDetailsViewModel posts on success: text fields,
 * playback and trailer paths, flags, cast, genres and landscape thumbnails.
 */
package com.melralio.modelmodule.details

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.others.Cast
import com.melralio.modelmodule.others.Genres
import com.melralio.modelmodule.others.HorizontalThumbnails

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use.
 * Fields absent from the JSON keep null, false or an empty list.
 */
data class VideoDetailsResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("trailerPath") val trailerPath: String? = null,
    @SerializedName("isWatermark") val isWatermark: Boolean = false,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("casts") val casts: List<Cast> = ArrayList(),
    @SerializedName("genres") val genres: ArrayList<Genres> = ArrayList(),
    @SerializedName("horizontalThumbnails") val horizontalThumbnails: List<HorizontalThumbnails> = ArrayList()
)

package com.melralio.modelmodule.songs

import com.google.gson.annotations.SerializedName

/**
 * An album with its tracks.
 */
data class AlbumResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("contents") val contents: List<AudioResponse> = ArrayList()
)

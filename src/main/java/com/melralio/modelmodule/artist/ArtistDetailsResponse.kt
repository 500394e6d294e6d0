/*
 * Immutable value class carrying one artist's name, short name, bio and path, plus a flag and a
 * total count for albums, audio, series and video.
 */
package com.melralio.modelmodule.artist

data class ArtistDetailsResponse(
    val album: Boolean,
    val audio: Boolean,
    val bio: String,
    val id: Int,
    val name: String,
    val path: String,
    val series: Boolean,
    val shortName: String,
    val totalAlbum: Int,
    val totalAudio: Int,
    val totalSeries: Int,
    val totalVideo: Int,
    val video: Boolean
)

/*
 * Gson model of one track: nullable id, title and path, filled from matching JSON keys.
 */
package com.melralio.modelmodule.songs

import com.google.gson.annotations.SerializedName

data class AudioResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("path") val path: String? = null
)

/*
 * Descriptive data of a series: title, description, genres and landscape thumbnails. id is a
 * nullable Int, so a missing id stays null rather than 0, and the lists default to empty.
 */
package com.melralio.modelmodule.series

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.others.Genres
import com.melralio.modelmodule.others.HorizontalThumbnails

data class SeriesInfo(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("genres") val genres: List<Genres> = ArrayList(),
    @SerializedName("horizontalThumbnails") val horizontalThumbnails: List<HorizontalThumbnails> = ArrayList()
)

/*
 * One season of a series, with its own paths and its episodes in contents, in the order the JSON
 * lists them.
 */
package com.melralio.modelmodule.series

import com.google.gson.annotations.SerializedName

data class SeasonContent(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("trailerPath") val trailerPath: String? = null,
    @SerializedName("contents") val contents: List<EpisodeItem> = ArrayList()
)

/*
 * Holds a list of videos plus a position within that list.
 */
package com.ralvavel.iscreentv.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization succeeds only if every VideoContent in the list is serializable too.
 */
data class SeriesContent(
    @SerializedName("list") val list: List<VideoContent>,
    @SerializedName("position") val position: Int
) : Serializable

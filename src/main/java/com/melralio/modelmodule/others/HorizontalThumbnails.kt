package com.melralio.modelmodule.others

import com.google.gson.annotations.SerializedName

/**
 * One landscape image of a content item. path is relative to the image CDN host.
 */
data class HorizontalThumbnails(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("path") val path: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("type") val type: String? = null,
    @SerializedName("label") val label: String? = null
)

package com.melralio.modelmodule.slider

import com.google.gson.annotations.SerializedName
import com.melralio.modelmodule.others.HorizontalThumbnails

/**
 * A home banner; contentId and contentType name what it opens.
 */
data class SliderResponse(
    @SerializedName("contentId") val contentId: String = "",
    @SerializedName("contentType") val contentType: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("tvod") val tvod: Boolean = false,
    @SerializedName("horizontalThumbnails") val horizontalThumbnails: List<HorizontalThumbnails> = ArrayList()
)

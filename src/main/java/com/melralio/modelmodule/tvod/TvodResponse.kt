package com.melralio.modelmodule.tvod

import com.google.gson.annotations.SerializedName

/**
 * data.status is true when the user has bought the content.
 */
data class TvodResponse(
    @SerializedName("data") val data: Data? = null
) {
    data class Data(
        @SerializedName("status") val status: Boolean? = null
    )
}

package com.melralio.modelmodule.profile

import com.google.gson.annotations.SerializedName

/**
 * The subscription flags carried in the API token's payload.
 */
data class ProfileData(
    @SerializedName("subscribe") val subscribe: Boolean = false,
    @SerializedName("isTVOD") val isTVOD: Boolean = false
)

/*
 * Gson model of the profile reply: the user's id and name.
 */
package com.melralio.modelmodule.profile

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)

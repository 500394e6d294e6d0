/*
 * Gson model of one cast member, holding only a nullable name.
 */
package com.melralio.modelmodule.others

import com.google.gson.annotations.SerializedName

data class Cast(
    @SerializedName("name") val name: String? = null
)

/*
 * Gson model of one genre, holding only a nullable name.
 */
package com.melralio.modelmodule.others

import com.google.gson.annotations.SerializedName

data class Genres(
    @SerializedName("name") val name: String? = null
)

/*
 * Gson model returned by login and by token refresh: a token and a refresh token.
 */
package com.melralio.modelmodule

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null
)

/*
 * API token, refresh token and coupon flag from a response.
 */
package com.ralvavel.iscreentv.pojo

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a missing key leaves null rather than failing.
 */
@IgnoreExtraProperties
data class TokenData(
    @SerializedName("api_token") val api_token: String? = null,
    @SerializedName("api_refresh_token") val api_refresh_token: String? = null,
    @SerializedName("is_coupon") val is_coupon : Boolean? = null
)

/*
 * Gson model of the country lookup reply, holding only the country code.
 */
package com.melralio.modelmodule.country

import com.google.gson.annotations.SerializedName

data class CountryCodeResponse(
    @SerializedName("countryCode") val countryCode: String? = null
)

/*
 * Declares the suspend login calls, each returning the raw Retrofit Response: a login with a JSON
 * body, a coupon login and a country lookup that takes a token.
 */
package com.melralio.apimodule.repository.helper

import com.google.gson.JsonObject
import com.melralio.modelmodule.CouponResponse
import com.melralio.modelmodule.LoginResponse
import com.melralio.modelmodule.country.CountryCodeResponse

import retrofit2.Response

interface LoginRepositoryHelper {
    suspend fun getLogin(body: JsonObject): Response<LoginResponse>
    suspend fun getCouponLoginApi(coupon: String): Response<CouponResponse>
    suspend fun getCountryLocation(token: String): Response<CountryCodeResponse>
}

/*
 * Serves the login flow with three calls, each passed straight to ApiHelper with unchanged
 * arguments and its Response returned without checks.
 */
package com.melralio.apimodule.repository

import com.google.gson.JsonObject
import com.melralio.apimodule.api.ApiHelper
import com.melralio.apimodule.repository.helper.LoginRepositoryHelper
import com.melralio.modelmodule.CouponResponse
import com.melralio.modelmodule.LoginResponse
import com.melralio.modelmodule.country.CountryCodeResponse

import retrofit2.Response

class LoginRepository(private val apiHelper: ApiHelper) : LoginRepositoryHelper{

    override suspend fun getLogin(body: JsonObject): Response<LoginResponse> {
       return apiHelper.getLoginApi(body)
    }

    override suspend fun getCouponLoginApi(coupon: String): Response<CouponResponse>{
        return apiHelper.getCouponLoginApi(coupon)
    }

    /**
     * The token is forwarded unmodified, so whatever string the caller supplies is exactly what
     * reaches the country lookup.
     */
    override suspend fun getCountryLocation(token:String): Response<CountryCodeResponse> {
       return apiHelper.getCountryCode(token)
    }
}

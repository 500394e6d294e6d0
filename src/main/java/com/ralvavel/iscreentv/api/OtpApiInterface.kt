/*
 * Retrofit declaration of the tvod purchase check: a JSON POST that carries the token in the
 * Authorization header and is answered as a TvodResponse.
 */
package com.ralvavel.iscreentv.api

import com.google.gson.JsonObject
import com.melralio.modelmodule.tvod.TvodResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface OtpApiInterface {
    @Headers("Content-Type: application/json")
    @POST("ipn/v1/tvod/checkSub")
    fun postTvodStatus(
        @Header("Authorization") token: String,
        @Body json: JsonObject
    ): Call<TvodResponse>
}

package com.ralvavel.iscreentv.api

import com.ralvavel.iscreentv.di.baseUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object OtpApiClient {
    fun getClient(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

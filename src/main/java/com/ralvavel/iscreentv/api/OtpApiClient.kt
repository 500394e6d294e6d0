package com.ralvavel.iscreentv.api

import android.os.Handler
import android.os.Looper
import com.ralvavel.iscreentv.di.baseUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object OtpApiClient {
    fun getClient(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        // Callbacks on the main thread, as Retrofit gives them on a device (the screens show toasts)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

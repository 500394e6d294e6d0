package com.ralvavel.iscreentv.di

import com.google.firebase.database.FirebaseDatabase
import com.melralio.apimodule.NetworkHelper
import com.melralio.apimodule.api.ApiHelper
import com.melralio.apimodule.api.ApiHelperImpl
import com.melralio.apimodule.api.ApiService
import com.ralvavel.iscreentv.BuildConfig
import com.ralvavel.iscreentv.utils.ContentAnalytics
import com.ralvavel.iscreentv.utils.PreferenceUtil
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend address: BuildConfig.BASE_URL, unless the system property app.base_url names another.
 */
fun baseUrl(): String = System.getProperty("app.base_url") ?: BuildConfig.BASE_URL

/**
 * What repoModule and the screens need from outside the API module. Every request carries the
 * stored api token as a Bearer Authorization header, unless the call sets its own.
 */
val networkModule = module {
    single { NetworkHelper(androidContext()) }

    single<ApiService> {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                if (request.header("Authorization") != null) chain.proceed(request)
                else chain.proceed(
                    request.newBuilder()
                        .header("Authorization", "Bearer ${PreferenceUtil.apiToken}")
                        .build()
                )
            }
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    single<ApiHelper> { ApiHelperImpl(get()) }

    single { FirebaseDatabase.getInstance() }

    single { ContentAnalytics() }
}

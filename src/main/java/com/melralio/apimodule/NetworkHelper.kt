package com.melralio.apimodule

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device has a connected network at the moment of the call.
 */
class NetworkHelper(private val context: Context) {

    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}

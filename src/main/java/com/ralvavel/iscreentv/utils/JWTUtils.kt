package com.ralvavel.iscreentv.utils

import android.util.Base64

object JWTUtils {

    // Returns the payload (second part) of a JWT as JSON text.
    fun decoded(token: String?): String {
        val payload = token.toString().split(".")[1]
        val bytes = Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return String(bytes, Charsets.UTF_8)
    }
}

package com.ralvavel.iscreentv

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralvavel.iscreentv.utils.PreferenceUtil
import java.net.HttpURLConnection
import java.net.URL
import stub.backend.BackendUser

/**
 * Test support, not a test: a signed-in viewer as signing in leaves one. The phone asks the
 * backend for tokens and the TV stores them as LoginActivity does. PreferenceUtil keeps the
 * preferences of the first App of the test run, so they are cleared first.
 */
object Session {
    private var phones = 0

    fun signIn(): BackendUser {
        val prefs = PreferenceUtil::class.java.getDeclaredField("sharedPreferences")
            .apply { isAccessible = true }.get(PreferenceUtil) as android.content.SharedPreferences
        prefs.edit().clear().commit()
        val phone = "8801700${System.nanoTime() % 100000}${phones++}"
        val tokens = call("POST", "auth/token", """{"phone":"$phone"}""")
        PreferenceUtil.isLogin = true
        PreferenceUtil.apiToken = tokens.get("token").asString
        PreferenceUtil.refreshToken = tokens.get("refreshToken").asString
        return AppTest.backend.users.values.first { it.phone == phone }
    }

    /** A backend call as the signed-in viewer (e.g. what another device of the same user did). */
    fun call(method: String, path: String, body: String? = null): JsonObject =
        (URL(System.getProperty("app.base_url") + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer ${PreferenceUtil.apiToken}")
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
            inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
        }

    /** The saved watch position in seconds, or null: "video:101", "series:201:2011:20111". */
    fun savedTime(key: String): Long? {
        val k = key.split(":")
        val query = "content_id=${k[1]}&type=${k[0]}" + if (k.size > 2) "&season_id=${k[2]}&episode_id=${k[3]}" else ""
        val answer = call("GET", "track/api/v1/watchTime?$query")
        return if (answer["isWatched"].asBoolean) answer["time"].asLong else null
    }
}

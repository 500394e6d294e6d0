/*
 * Checks the TV sign-in by code and the splash screen's start rules. The first test starts
 * LoginActivity with no stored data and waits for its six-character code. It then writes a token
 * pair under android_tv_connect/<code> in Firebase Realtime Database, as a phone would.
 * LoginActivity is expected to store the tokens, open the home screen and finish, then ignore
 * later writes. The second test starts SplashActivity signed in, then again with no active
 * network.
 */
package com.ralvavel.iscreentv

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.ralvavel.iscreentv.activity.LoginActivity
import com.ralvavel.iscreentv.activity.SampleActivity
import com.ralvavel.iscreentv.activity.SplashActivity
import com.ralvavel.iscreentv.utils.App
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class LoginTest : AppTest() {
    @Test
    fun codeShownAndTokensWrittenUnderItSignIn() {
        // Clearing the preferences makes the login screen start signed out.
        PreferenceUtil.clearData.clear().commit()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil { login.binding.textCode.text.length == 6 }
        val node = FirebaseDatabase.getInstance().getReference("android_tv_connect/${login.binding.textCode.text}")
        var registered: Any? = null
        node.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { registered = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        // Tokens are written only once the node holds a value, that is, once the screen has put
        // something under its code.
        waitUntil { registered != null }
        // the phone signs in at the backend and hands its tokens over under the code
        val tokens = Session.call("POST", "auth/token", """{"phone":"8801711000001"}""")
        val (token, refresh) = tokens["token"].asString to tokens["refreshToken"].asString
        // The tokens go nested under data as api_token and api_refresh_token.
        node.setValue(mapOf("data" to mapOf("api_token" to token, "api_refresh_token" to refresh)))
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(SampleActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing && PreferenceUtil.isLogin)
        // The stored pair must match exactly what was written under the code.
        assertEquals(token to refresh, PreferenceUtil.apiToken to PreferenceUtil.refreshToken)
        // signed in once: tokens written again under the code open nothing more
        node.setValue(mapOf("data" to mapOf("api_token" to refresh, "api_refresh_token" to token)))
        // Idling the main looper delivers any callback the write triggers before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(token, PreferenceUtil.apiToken)
    }

    @Test
    fun startRules() {
        // signed in: the splash opens the home screen
        PreferenceUtil.clearData.clear().commit()
        // Only the login flag is set, with no tokens stored.
        PreferenceUtil.isLogin = true
        var splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Three seconds of looper time lets any delayed start in the splash run before the started
        // activity is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(SampleActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // offline: the error toast, and no screen opens
        val connectivity = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info makes the device look offline to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("No Internet Connection!!", ShadowToast.getTextOfLatestToast())
        // Offline, the splash starts nothing, even though the login flag is still set from above.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}

/*
 * Checks that starting on the splash screen without signing in leads to LoginActivity once the
 * splash delay has passed.
 */
package com.ralvavel.iscreentv

import android.widget.TextView
import com.ralvavel.iscreentv.activity.LoginActivity
import com.ralvavel.iscreentv.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowLooper

class StartTest : AppTest() {
    @Test
    fun signedOutStartOpensLoginScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock by 3 s, so the splash's delayed step runs without
        // waiting in real time.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }
}

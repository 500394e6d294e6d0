/*
 * Opens the Settings fragment inside SampleActivity for a freshly signed-in viewer and checks the
 * name and subscription status it shows. It also checks that logout resets the stored login state
 * and starts LoginActivity. settings() does the sign-in, waits for the profile and switches the
 * fragment; each test then reads the fragment's view.
 */
package com.ralvavel.iscreentv

import android.content.Intent
import com.ralvavel.iscreentv.activity.LoginActivity
import com.ralvavel.iscreentv.activity.SampleActivity
import com.ralvavel.iscreentv.fragment.SettingsFragment
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {
    /**
     * Kept as a field so the test body can inspect the activities started after settings()
     * returns.
     */
    private lateinit var activity: SampleActivity

    private fun settings(subscribed: Boolean): SettingsFragment {
        val user = Session.signIn()
        if (subscribed) {
            // Marking the backend user as subscribed is not enough on its own: a new token is
            // requested after the change and stored, so the app sees the status.
            user.subscribed = true
            PreferenceUtil.apiToken = Session.call("POST", "auth/token", """{"phone":"${user.phone}"}""")["token"].asString
        }
        activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        // Waits until the profile has been fetched and its name stored, so the settings screen can
        // show it.
        waitUntil { PreferenceUtil.userName == user.name }
        activity.switchFragment("Settings")
        // The fragment switch may not be committed at once, so the test polls until main_FL holds
        // a SettingsFragment.
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.main_FL) is SettingsFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.main_FL) as SettingsFragment
    }

    /** The user's name and free status; logout clears the stored state and opens login alone. */
    @Test
    fun showsUserAndStatusAndLogsOut() {
        val view = settings(subscribed = false).requireView()
        assertEquals(PreferenceUtil.userName, view.findViewById<android.widget.TextView>(R.id.text_user).text.toString())
        assertEquals("Subscription Status: Free", view.findViewById<android.widget.TextView>(R.id.text_subscription).text)
        view.findViewById<android.view.View>(R.id.text_logout).performClick()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Tested with a bitwise and, so other flags on the intent may be set as well.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The login flag, both tokens, the user id and the user name are all reset, to false or to
        // empty strings.
        assertEquals(listOf(false, "", "", "", ""), listOf(PreferenceUtil.isLogin, PreferenceUtil.apiToken,
            PreferenceUtil.refreshToken, PreferenceUtil.userId, PreferenceUtil.userName))
        // a second logout in the same run clears again
        PreferenceUtil.userName = "Viewer"
        view.findViewById<android.view.View>(R.id.text_logout).performClick()
        // The name set by hand just before is cleared again by the second click.
        assertEquals("", PreferenceUtil.userName)
    }

    /** A token that says subscribed shows the subscribed status. */
    @Test
    fun subscribedTokenShowsSubscribed() {
        val view = settings(subscribed = true).requireView()
        assertEquals("Subscription Status: Subscribed", view.findViewById<android.widget.TextView>(R.id.text_subscription).text)
    }
}

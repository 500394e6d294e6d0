package com.ralvavel.iscreentv

import android.view.KeyEvent
import android.view.View
import com.ralvavel.iscreentv.activity.SampleActivity
import com.ralvavel.iscreentv.fragment.FavouriteItemFragment
import com.ralvavel.iscreentv.fragment.MovieFragment
import com.ralvavel.iscreentv.fragment.SeriesFragment
import com.ralvavel.iscreentv.fragment.SettingsFragment
import com.ralvavel.iscreentv.fragment.custom.CategoryItemFragment
import com.ralvavel.iscreentv.fragment.custom.SearchItemFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class NavigationTest : AppTest() {
    /** Job 4: the centre key on each menu entry shows its screen; back elsewhere selects Home, back on Home leaves. */
    @Test
    fun dpadSwitchesScreensAndBackReturnsHome() {
        Session.signIn()
        val activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_FL)
        val menu = mapOf(
            R.id.news_IB to SearchItemFragment::class, R.id.music_IB to FavouriteItemFragment::class,
            R.id.movie_IB to MovieFragment::class, R.id.podcasts_IB to SeriesFragment::class,
            R.id.settings_IB to SettingsFragment::class, R.id.home_IB to CategoryItemFragment::class
        )
        for ((button, screen) in menu) {
            activity.findViewById<View>(button).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            waitUntil { screen.isInstance(shown()) && shown()!!.isResumed }
        }
        activity.findViewById<View>(R.id.settings_IB).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitUntil { shown() is SettingsFragment }
        activity.onBackPressed()
        waitUntil { shown() is CategoryItemFragment }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

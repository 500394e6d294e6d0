/*
 * Exercises SampleActivity's side menu. It covers key presses on the menu buttons, back handling,
 * closing the menu during its opening, and screens replaced before their data arrives. Each test
 * signs in and builds the activity, then reads the fragment in main_FL to tell which screen is
 * shown.
 */
package com.ralvavel.iscreentv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.ralvavel.iscreentv.activity.SampleActivity
import com.ralvavel.iscreentv.fragment.FavouriteItemFragment
import com.ralvavel.iscreentv.fragment.MovieFragment
import com.ralvavel.iscreentv.fragment.SeriesFragment
import com.ralvavel.iscreentv.fragment.SettingsFragment
import com.ralvavel.iscreentv.fragment.custom.CategoryItemFragment
import com.ralvavel.iscreentv.fragment.custom.SearchItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class NavigationTest : AppTest() {
    /** The centre key on each menu entry shows its screen; back elsewhere selects Home, back on Home leaves. */
    @Test
    fun dpadSwitchesScreensAndBackReturnsHome() {
        Session.signIn()
        val activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_FL)
        // Each menu button is paired with the fragment class its centre key must show. mapOf keeps
        // insertion order, so Home comes last and the loop ends on the home screen.
        val menu = mapOf(
            R.id.news_IB to SearchItemFragment::class, R.id.music_IB to FavouriteItemFragment::class,
            R.id.movie_IB to MovieFragment::class, R.id.podcasts_IB to SeriesFragment::class,
            R.id.settings_IB to SettingsFragment::class, R.id.home_IB to CategoryItemFragment::class
        )
        for ((button, screen) in menu) {
            activity.findViewById<View>(button).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            // The wait also requires the fragment to be resumed, so the next key press is sent
            // only after the transaction has completed.
            waitUntil { screen.isInstance(shown()) && shown()!!.isResumed }
        }
        // ENTER on the settings button shows Settings, just as the centre key does.
        activity.findViewById<View>(R.id.settings_IB).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitUntil { shown() is SettingsFragment }
        // Back from Settings selects Home without finishing. A second back, on Home, finishes the
        // activity.
        activity.onBackPressed()
        waitUntil { shown() is CategoryItemFragment }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The menu closed at once stays closed: no label of the opening shows afterwards. */
    @Test
    fun menuClosedWhileOpeningStaysClosed() {
        Session.signIn()
        val activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        // Opening and closing back to back, before the looper runs any step of the opening.
        activity.navMenuToggle(true)
        activity.navMenuToggle(false)
        // A second of looper time lets every pending step of the opening run, so a late step that
        // showed a label would be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        for (label in listOf(R.id.movies_TV, R.id.shows_TV, R.id.podcasts_TV, R.id.music_TV, R.id.news_TV, R.id.settings_TV))
            assertEquals(View.GONE, activity.findViewById<View>(label).visibility)
    }

    /** Screens left at once take no answer that comes after: their rows stay empty, and nothing crashes. */
    @Test
    fun screensLeftBehindTakeNoMoreAnswers() {
        Session.signIn()
        val activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        // Switches screens in quick succession, running each transaction at once to capture the
        // fragment it shows. Settings is dropped from the list, leaving the four screens replaced
        // right after they opened.
        val left = listOf("News", "Shows", "Podcasts", "Home", "Settings").map { name ->
            activity.switchFragment(name)
            activity.supportFragmentManager.executePendingTransactions()
            activity.supportFragmentManager.findFragmentById(R.id.main_FL)!!
        }.dropLast(1)
        // Two seconds of wall time, with the looper run by waitUntil, gives the backend time to
        // answer whatever those screens requested.
        val end = System.currentTimeMillis() + 2000
        waitUntil { System.currentTimeMillis() > end }
        // Each screen that was left must still have an empty adapter.
        assertEquals(listOf(0, 0, 0, 0), listOf((left[0] as SearchItemFragment).mAdapter!!.size(),
            (left[1] as MovieFragment).adapter.size(), (left[2] as SeriesFragment).adapter.size(),
            (left[3] as CategoryItemFragment).adapter.size()))
    }
}

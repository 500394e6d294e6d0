package com.ralvavel.iscreentv

import com.melralio.modelmodule.category.Contents
import com.ralvavel.iscreentv.activity.SampleActivity
import com.ralvavel.iscreentv.fragment.MovieFragment
import com.ralvavel.iscreentv.fragment.SeriesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class GridTest : AppTest() {
    private fun grid(screen: String): List<Contents> {
        Session.signIn()
        val activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        activity.switchFragment(screen)
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.main_FL) }
        // both grids page through the category list (two pages); the counts are those of both pages
        val adapter = { (shown() as? MovieFragment)?.adapter ?: (shown() as? SeriesFragment)?.adapter }
        waitUntil { adapter()?.size() == if (screen == "Shows") 15 else 5 }
        return (0 until adapter()!!.size()).map { adapter()!!.get(it) as Contents }
    }

    /** The movies grid holds the films of every category page. */
    @Test
    fun moviesGridShowsFilmsOfAllPages() {
        val films = grid("Shows")
        assertEquals(setOf("video"), films.map { it.contentType }.toSet())
        assertEquals(listOf(101, 102, 103, 104, 105, 106, 107, 108, 101), films.take(9).map { it.id })
    }

    /** The series grid holds the series of every category page. */
    @Test
    fun seriesGridShowsSeriesOfAllPages() {
        assertEquals(listOf(201, 202, 203, 201, 203), grid("Podcasts").map { it.id })
    }
}

/*
 * Checks that the see-more screen fills its grid fragment with the items of the category whose id
 * and title are stored in PreferenceUtil. It also checks the title the grid shows.
 */
package com.ralvavel.iscreentv

import com.ralvavel.iscreentv.activity.SeeMoreActivity
import com.ralvavel.iscreentv.fragment.seemore.SeeMoreFragment
import com.ralvavel.iscreentv.utils.PreferenceUtil
import com.melralio.modelmodule.seemore.SeeMoreItems
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class SeeMoreTest : AppTest() {
    /** The grid of one category loads every page in order (6 items, 4 a page). */
    @Test
    fun gridLoadsAllPagesOfTheCategory() {
        Session.signIn()
        // Both values are stored before the activity is built, because the assertions below expect
        // category 11 under the title "Popular".
        PreferenceUtil.seeMoreExtraId = "11"
        PreferenceUtil.seeMoreTitle = "Popular"
        val activity = Robolectric.buildActivity(SeeMoreActivity::class.java).setup().get()
        val grid = activity.supportFragmentManager.fragments.first() as SeeMoreFragment
        // Polls until all six items have arrived, so every page load has landed before any id is
        // read.
        waitUntil { grid.adapter.size() == 6 }
        assertEquals("Popular", grid.title)
        // Ids 101 to 106 in this exact order show that the pages were appended in page order with
        // no item repeated.
        assertEquals(listOf(101, 102, 103, 104, 105, 106),
            (0 until 6).map { (grid.adapter.get(it) as SeeMoreItems).id })
    }
}

/*
 * Opens the search screen signed in and checks when a query starts a search, what the results row
 * shows, and which toasts appear. openSearch waits for the first toast, from the empty search on
 * opening, so each test counts later toasts from one. titles reads the first row of results, or
 * gives an empty list when there is none.
 */
package com.ralvavel.iscreentv

import androidx.leanback.widget.ListRow
import com.melralio.modelmodule.search.SearchItem
import com.ralvavel.iscreentv.activity.SampleActivity
import com.ralvavel.iscreentv.fragment.custom.SearchItemFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class SearchTest : AppTest() {
    private fun openSearch(): SearchItemFragment {
        Session.signIn()
        val activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        activity.switchFragment("News")
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.main_FL) is SearchItemFragment }
        val search = activity.supportFragmentManager.findFragmentById(R.id.main_FL) as SearchItemFragment
        // the screen opens with an empty search, which finds nothing
        waitUntil { ShadowToast.shownToastCount() == 1 }
        return search
    }

    private fun SearchItemFragment.titles(): List<String?> {
        if (resultsAdapter.size() == 0) return emptyList()
        val row = (resultsAdapter.get(0) as ListRow).adapter
        return (0 until row.size()).map { (row.get(it) as SearchItem).title }
    }

    /** Typing four characters shows the results row. */
    @Test
    fun typingFourCharactersShowsResults() {
        val search = openSearch()
        // Four typed characters search without a submit. "ligh" finds River of Light, City Lights
        // and The Lighthouse, so matching ignores case and position in the title.
        search.setSearchQuery("ligh", false)
        waitUntil { search.resultsAdapter.size() == 1 }
        assertEquals(listOf("River of Light", "City Lights", "The Lighthouse"), search.titles())
    }

    /** Three typed characters search nothing; submit searches any non-empty text; no result and empty submit toast. */
    @Test
    fun searchLengthRuleAndToasts() {
        val search = openSearch()
        search.setSearchQuery("Gol", false)
        search.setSearchQuery("zzzz", false)
        // Typed Gol is too short to search, so the second toast can only come from zzzz finding
        // nothing.
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("No Result Found", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), search.titles())
        search.setSearchQuery("", true)
        // The empty-submit toast is checked with no wait, so it is expected to be shown
        // synchronously.
        assertEquals("Please enter something", ShadowToast.getTextOfLatestToast())
        search.setSearchQuery("Gol", true)
        // Submitted, the same three characters do search and find Golden Hour.
        waitUntil { search.titles() == listOf("Golden Hour") }
    }
}

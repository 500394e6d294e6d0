/*
 * Opens the home screen signed in and checks its rows, what a click on a card opens, and how the
 * category pages load. rows builds SampleActivity, takes the CategoryItemFragment in main_FL, and
 * waits for seven rows. It also sets the activity and home fields, so each test calls it first.
 */
package com.ralvavel.iscreentv

import androidx.leanback.widget.ListRow
import com.ralvavel.iscreentv.activity.SampleActivity
import com.ralvavel.iscreentv.activity.SeeMoreActivity
import com.ralvavel.iscreentv.activity.VideoDetailsActivity
import com.ralvavel.iscreentv.fragment.custom.CategoryItemFragment
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    private lateinit var activity: SampleActivity
    private lateinit var home: CategoryItemFragment

    private fun rows(): List<ListRow> {
        Session.signIn()
        activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        home = activity.supportFragmentManager.findFragmentById(R.id.main_FL) as CategoryItemFragment
        // Seven rows means the banner row plus six category rows, which arrive only after both
        // category pages are in.
        waitUntil { home.adapter.size() == 7 }
        return (0 until 7).map { home.adapter.get(it) as ListRow }
    }

    private fun ListRow.item(i: Int) = adapter.get(i)

    /** The banner row, then every category row of every page; a row's last item opens see-more. */
    @Test
    fun bannerAndCategoryRowsOpenSeeMoreAndContent() {
        val rows = rows()
        // The banner row holds four items.
        assertEquals(4, rows[0].adapter.size())
        val popular = rows[1]
        assertEquals("Popular", popular.headerItem.name)
        // Popular holds seven items, and the last one, at index 6, opens see-more instead of a
        // title.
        assertEquals(7, popular.adapter.size())
        home.onItemViewClickedListener.onItemClicked(null, popular.item(6), null, popular)
        assertEquals(SeeMoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The click leaves the category id and title in PreferenceUtil for SeeMoreActivity to
        // read.
        assertEquals("11" to "Popular", PreferenceUtil.seeMoreExtraId to PreferenceUtil.seeMoreTitle)
        home.onItemViewClickedListener.onItemClicked(null, popular.item(0), null, popular)
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailsActivity::class.java.name, details.component!!.className)
        // The first item opens VideoDetailsActivity with content 101 as the details_id extra.
        assertEquals("101", details.getStringExtra("details_id"))
    }

    /** Paging: page 1 then page 2, each once and in order; selecting a row after the last page asks for none. */
    @Test
    fun homeRowsPageInOrderAndStopAtTheLastPage() {
        val rows = rows()
        assertEquals(listOf(" ", "Popular", "Series", "New Releases", "Drama Series", "Drama", "Premium Picks"),
            rows.map { it.headerItem.name })
        // Selecting an item in a row is what can ask for another page. By now both pages have
        // loaded.
        home.onItemViewSelectedListener.onItemSelected(null, rows[1].item(0), null, rows[1])
        val last = home.categoryViewModelForTv.categoryResponse.value!!
        val settled = System.currentTimeMillis() + 1000
        // A full second of wall time, with the looper run on each step, gives any request the
        // selection started time to post.
        waitUntil { System.currentTimeMillis() > settled }
        assertEquals(2, last.data!!.page)
        // categoryResponse still holds the same Resource, with page 2, so no third page was
        // requested and no row was added.
        assertEquals(last, home.categoryViewModelForTv.categoryResponse.value)
        assertEquals(7, home.adapter.size())
    }
}

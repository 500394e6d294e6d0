/*
 * Opens the see-more grid for category 11 as a signed-in user. For each card it checks whether a
 * click starts the details screen or shows a toast, given the subscription flags in PreferenceUtil
 * and the titles the backend user has bought. openGrid runs before each test and waits for all six
 * cards. click finds a card by id, calls the grid's click listener directly, and waits for either
 * a started activity or a new toast.
 */
package com.ralvavel.iscreentv

import com.melralio.modelmodule.seemore.SeeMoreItems
import com.ralvavel.iscreentv.activity.SeeMoreActivity
import com.ralvavel.iscreentv.activity.VideoDetailsActivity
import com.ralvavel.iscreentv.fragment.seemore.SeeMoreFragment
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendUser

/** What a click on a card opens (category "Popular": 101 free, 103 premium, 104 TVOD). */
class ContentRulesTest : AppTest() {
    private lateinit var user: BackendUser
    private lateinit var activity: SeeMoreActivity
    private lateinit var grid: SeeMoreFragment

    @Before
    fun openGrid() {
        user = Session.signIn()
        // The id is set before the activity is built so the grid opens on category 11.
        PreferenceUtil.seeMoreExtraId = "11"
        activity = Robolectric.buildActivity(SeeMoreActivity::class.java).setup().get()
        grid = activity.supportFragmentManager.fragments.first() as SeeMoreFragment
        // Six cards arrive only after the grid has loaded all of its pages.
        waitUntil { grid.adapter.size() == 6 }
    }

    /** Clicks the card and returns the id of the details screen it opens, or the toast shown. */
    private fun click(id: Int): String {
        val item = (0 until grid.adapter.size()).map { grid.adapter.get(it) as SeeMoreItems }.first { it.id == id }
        // Counting toasts before the click lets the wait tell a new toast from one shown earlier.
        val toasts = ShadowToast.shownToastCount()
        grid.onItemViewClickedListener.onItemClicked(null, item, null, null)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts }
        // nextStartedActivity removes the intent it returns, so the next click starts with an
        // empty queue. When no activity was started, the latest toast text is the result.
        val next = shadowOf(activity).nextStartedActivity ?: return ShadowToast.getTextOfLatestToast()
        assertEquals(VideoDetailsActivity::class.java.name, next.component!!.className)
        return next.getStringExtra("details_id")!!
    }

    @Test
    fun freeOpensAndPremiumNeedsSubscription() {
        assertEquals("101", click(101))
        assertEquals(activity.getString(R.string.buy_subscription), click(103))
        // Setting the local flag alone is enough for premium content 103 to open on the next
        // click.
        PreferenceUtil.isSubscribed = true
        assertEquals("103", click(103))
    }

    @Test
    fun tvodOpensForSubscribersOnly() {
        // A signed-in user without a subscription gets the TVOD purchase toast for 104.
        assertEquals(activity.getString(R.string.tvod_purchase), click(104))
        PreferenceUtil.isSubscribed = true
        assertEquals("104", click(104))
    }

    @Test
    fun tvodPlanAsksTheServerWhetherTheTitleIsBought() {
        PreferenceUtil.isTVodSubscribed = true
        assertEquals(activity.getString(R.string.tvod_purchase), click(104))
        // With the TVOD plan flag on, 104 still shows the purchase toast until it is in the
        // backend user's purchases, so the decision follows the server's answer.
        user.tvodPurchases += 104
        assertEquals("104", click(104))
    }
}

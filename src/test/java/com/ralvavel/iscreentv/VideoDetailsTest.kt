/*
 * Opens VideoDetailsActivity with a video id in "details_id" and checks the title, the recommended
 * row, play and trailer launches, the favourite toggle and the premium gate. open() returns once
 * the favourite check has succeeded. recommended() reads the single ListRow of
 * RecommendedFragment. Each test signs in afresh, so favourites and watch state start empty.
 */
package com.ralvavel.iscreentv

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.ListRow
import com.melralio.apimodule.Status
import com.melralio.modelmodule.recommand.RecommendedResponse
import com.ralvavel.iscreentv.activity.VideoDetailsActivity
import com.ralvavel.iscreentv.fragment.custom.RecommendedFragment
import com.ralvavel.iscreentv.pojo.VideoContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The details of one video. */
class VideoDetailsTest : AppTest() {
    @Before
    fun signIn() {
        Session.signIn()
    }

    private fun open(id: String): VideoDetailsActivity {
        val activity = Robolectric.buildActivity(VideoDetailsActivity::class.java,
            Intent().putExtra("details_id", id)).setup().get()
        // Waits for the favourite check to succeed, so the add and remove buttons already show the
        // server's state when the test uses them.
        waitUntil { activity.favouriteCheckViewModel.favouriteCheckResponse.value?.status == Status.SUCCESS }
        return activity
    }

    private fun row(activity: VideoDetailsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.recommand_fragment) as RecommendedFragment

    private fun recommended(activity: VideoDetailsActivity): List<RecommendedResponse> {
        val row = row(activity)
        // Polls until the row holds its ListRow, whose adapter carries the RecommendedResponse
        // items.
        waitUntil { row.adapter.size() > 0 }
        val items = (row.adapter.get(0) as ListRow).adapter
        return (0 until items.size()).map { items.get(it) as RecommendedResponse }
    }

    private fun VideoDetailsActivity.view(id: Int) = findViewById<View>(id)

    @Test
    fun showsInfoAndRecommendationsAndPlaysVideoOrTrailer() {
        val activity = open("101")
        assertEquals("River of Light", (activity.view(R.id.title) as TextView).text.toString())
        // The ids are compared in the order the row shows them, and video 101 itself is among
        // them.
        assertEquals(listOf(101, 105, 104, 102, 107, 103, 106), recommended(activity).map { it.id })
        activity.view(R.id.play).performClick()
        // Play starts an activity with the full video in the "VIDEO_DETAILS" extra, not the
        // trailer.
        val video = shadowOf(activity).nextStartedActivity.getSerializableExtra("VIDEO_DETAILS") as VideoContent
        assertEquals(101, video.contentId)
        assertFalse(video.isTrailer)
        activity.view(R.id.play_trailer).performClick()
        // The trailer button uses the same extra, with isTrailer set.
        assertTrue((shadowOf(activity).nextStartedActivity.getSerializableExtra("VIDEO_DETAILS") as VideoContent).isTrailer)
    }

    /** Details that fail to load leave nothing to play or add. */
    @Test
    fun failedDetailsPlayNothing() {
        // Id 999 is the case whose details load fails.
        val activity = Robolectric.buildActivity(VideoDetailsActivity::class.java,
            Intent().putExtra("details_id", "999")).setup().get()
        // Waits for the details response to report ERROR before the buttons are tried.
        waitUntil { activity.videoDetailsViewModel.videoResponse.value?.status == Status.ERROR }
        activity.view(R.id.play).performClick()
        activity.view(R.id.add_favourite).performClick()
        // Null means that neither play nor add favourite started anything.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun favouriteAddAndRemoveFollowTheServer() {
        var activity = open("102")
        activity.view(R.id.add_favourite).performClick()
        // The buttons swap only after the server has answered the add.
        waitUntil { activity.view(R.id.remove_favourite).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.view(R.id.add_favourite).visibility)
        // Reopening the screen proves the favourite state is read back from the server and not
        // kept by the first activity.
        activity = open("102")
        assertEquals(View.VISIBLE, activity.view(R.id.remove_favourite).visibility)
        activity.view(R.id.remove_favourite).performClick()
        waitUntil { activity.view(R.id.add_favourite).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.view(R.id.remove_favourite).visibility)
    }

    @Test
    fun recommendedPremiumNeedsSubscription() {
        val activity = open("101")
        val items = recommended(activity)
        val row = row(activity)
        // Item 103 is premium for this unsubscribed viewer: a toast asks the viewer to buy a
        // subscription, and the screen stays open.
        row.onItemViewClickedListener.onItemClicked(null, items.first { it.id == 103 }, null, null)
        assertEquals(activity.getString(R.string.buy_subscription), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        row.onItemViewClickedListener.onItemClicked(null, items.first { it.id == 105 }, null, null)
        // Item 105 opens its own details screen and this one finishes, so details screens do not
        // pile up.
        assertEquals("105", shadowOf(activity).nextStartedActivity.getStringExtra("details_id"))
        assertTrue(activity.isFinishing)
    }
}

/*
 * Opens SeriesDetailsActivity with a series id in the "details_id" extra and checks what it shows
 * and what it plays. It checks the title, the episodes row of the selected season, and the
 * SeriesContent it hands to the next activity it starts. open() waits for the first episodes.
 * episodes() reads the single ListRow of EpisodeItemFragment's adapter. played() reads the
 * "series_details" extra of a started activity. Each test signs in afresh before it runs.
 */
package com.ralvavel.iscreentv

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.leanback.widget.ListRow
import com.melralio.modelmodule.series.EpisodeItem
import com.ralvavel.iscreentv.activity.SeriesDetailsActivity
import com.ralvavel.iscreentv.fragment.custom.EpisodeItemFragment
import com.ralvavel.iscreentv.pojo.SeriesContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A series with its seasons and episodes ("Harbour Stories": seasons 2011, 2012). */
class SeriesDetailsTest : AppTest() {
    /**
     * Session.signIn clears the stored preferences and fetches new tokens, so no test sees another
     * test's login or watch state.
     */
    @Before
    fun signIn() {
        Session.signIn()
    }

    private fun open(): SeriesDetailsActivity {
        val activity = Robolectric.buildActivity(SeriesDetailsActivity::class.java,
            Intent().putExtra("details_id", "201")).setup().get()
        // Returns only once the default season's episodes are in the row, so callers can read them
        // at once.
        waitUntil { episodes(activity).isNotEmpty() }
        return activity
    }

    private fun episodeRow(activity: SeriesDetailsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.episode_container) as EpisodeItemFragment

    private fun episodes(activity: SeriesDetailsActivity): List<EpisodeItem> {
        // Before data arrives, the adapter may be null or hold no row. Both cases give an empty
        // list, so waitUntil keeps polling instead of throwing.
        val row = episodeRow(activity).adapter ?: return emptyList()
        if (row.size() == 0) return emptyList()
        // The episodes sit in the first ListRow, and that row's own adapter holds the EpisodeItem
        // objects.
        val items = (row.get(0) as ListRow).adapter
        return (0 until items.size()).map { items.get(it) as EpisodeItem }
    }

    private fun played(activity: SeriesDetailsActivity) =
        shadowOf(activity).nextStartedActivity.getSerializableExtra("series_details") as SeriesContent

    @Test
    fun seasonsEpisodesAndPlay() {
        val activity = open()
        assertEquals("Harbour Stories", activity.binding.title.text.toString())
        assertEquals(listOf("Arrival", "The Storm"), episodes(activity).map { it.title })
        val seasons = activity.binding.seasonRecycleview
        // The season list is a RecyclerView, and the holder at position 1 exists only after
        // layout, so the test waits for it before clicking.
        waitUntil { seasons.findViewHolderForAdapterPosition(1) != null }
        seasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Choosing the second season (2012) replaces the row with that season's episodes.
        assertEquals(listOf("New Nets", "Homecoming"), episodes(activity).map { it.title })
        activity.binding.play.performClick()
        val season = played(activity)
        // Play passes the whole selected season, episodes 20121 and 20122, starting at position 0.
        assertEquals(listOf(20121, 20122), season.list.map { it.contentId })
        assertEquals(0, season.position)
        // Each entry carries the series id "201" and the season id "2012" of the season chosen
        // above.
        assertEquals("201" to "2012", season.list[0].seriesId to season.list[0].seasionId)
        // Clicking the second episode in the row plays the same season list, with the position set
        // to 1.
        episodeRow(activity).onItemViewClickedListener.onItemClicked(null, episodes(activity)[1], null, null)
        assertEquals(1, played(activity).position)
    }

    /** A series with no season yet ("Salt Roads") shows its info and has nothing to play. */
    @Test
    fun seriesWithoutSeasonsPlaysNothing() {
        val activity = Robolectric.buildActivity(SeriesDetailsActivity::class.java,
            Intent().putExtra("details_id", "204")).setup().get()
        waitUntil { activity.binding.title.text.isNotEmpty() }
        // Runs any posts still pending on the main looper after the title appears, so a launch
        // that is missing is really missing and not just late.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Salt Roads", activity.binding.title.text.toString())
        activity.binding.play.performClick()
        // Null means that pressing play started no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun continueWatchingOpensTheLastEpisodeWatched() {
        // Stores a watch time for episode 20122 of season 2012 through the backend before the
        // screen opens, as another device of the same user would.
        Session.call("POST", "track/api/v1/watchTime",
            """{"content_id":201,"season_id":2012,"episode_id":20122,"type":"series","time":30}""")
        val activity = open()
        waitUntil { activity.binding.textContinueWatch.visibility == View.VISIBLE }
        activity.binding.textContinueWatch.performClick()
        val season = played(activity)
        // Continue watching plays the whole season 2012 list, not only the recorded episode, and
        // starts at position 1, the recorded episode.
        assertEquals(listOf(20121, 20122), season.list.map { it.contentId })
        assertEquals(1, season.position)
    }
}

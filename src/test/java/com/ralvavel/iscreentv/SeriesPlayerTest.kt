/*
 * Drives SeriesPlayerActivity over a SeriesContent built by player(): episodes 20111 and 20112 of
 * season 2011, both pointing at the backend's media/clip.wav. Tests mostly call the playback
 * callbacks directly, onPlaybackStateChanged and onVideoProgressUpdate, instead of playing the
 * clip. They then check the episode position, the title shown, the skip and next-episode buttons,
 * and the watch times the backend keeps per episode.
 */
package com.ralvavel.iscreentv

import android.content.Intent
import android.view.View
import com.google.android.exoplayer2.Player
import com.ralvavel.iscreentv.activity.player.SeriesPlayerActivity
import com.ralvavel.iscreentv.pojo.SeriesContent
import com.ralvavel.iscreentv.pojo.VideoContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/** The series player on season 2011 of "Harbour Stories" (intro 1-3 s, outro from 8 s). */
class SeriesPlayerTest : AppTest() {
    @Before
    fun signIn() {
        Session.signIn()
    }

    /**
     * The arguments 1, 3 and 8 give the intro and outro bounds from the class comment. Series 201,
     * season "2011" and the episode ids form the watch-time keys that the later checks read.
     */
    private fun player(position: Int) = Players.held(Robolectric.buildActivity(SeriesPlayerActivity::class.java,
        Intent().putExtra("series_details", SeriesContent(listOf(20111 to "Arrival", 20112 to "The Storm").map { (id, title) ->
            VideoContent(id, "", System.getProperty("app.base_url") + "media/clip.wav", title,
                false, true, true, true, 1, 3, 8, "2011", "201")
        }, position))))

    /** Waits for the length of the episode on screen. */
    private fun sized(activity: SeriesPlayerActivity) = waitUntil { activity.corePlayer.duration > 0 }

    @Test
    fun playsEachEpisodeToTheEndThenCloses() {
        val activity = player(0)
        // Waits until the player is prepared, so the ended state that follows lands on a loaded
        // episode.
        waitUntil { activity.corePlayer.exoPlayer.playbackState == Player.STATE_READY }
        // Reports the end directly instead of waiting for the clip to finish.
        activity.corePlayer.onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals("The Storm", Players.title(activity))
        Players.pause(activity)
        // Ending the last episode keeps the position at 1 and finishes the activity, rather than
        // wrapping back to the first episode.
        activity.corePlayer.onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals(1, activity.position)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipIntroNextEpisodeAndEpisodeBounds() {
        val activity = player(0)
        sized(activity)
        // Previous on the first episode stays at position 0.
        activity.findViewById<View>(R.id.previous).performClick()
        assertEquals(0, activity.position)
        val skip = activity.findViewById<View>(R.id.button_skip_intro)
        // 2 000 ms lies inside the 1–3 s intro, so the skip button is shown.
        activity.onVideoProgressUpdate(2_000)
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        assertEquals(13_000L, activity.corePlayer.currentPosition)
        val nextEpisode = activity.findViewById<View>(R.id.button_next_episode)
        // 9 000 ms is past the 8 s outro start and outside the intro, so skip is hidden and next
        // episode is shown.
        activity.onVideoProgressUpdate(9_000)
        assertEquals(View.GONE, skip.visibility)
        assertEquals(View.VISIBLE, nextEpisode.visibility)
        nextEpisode.performClick()
        Players.pause(activity)
        assertEquals("The Storm", Players.title(activity))
        activity.findViewById<View>(R.id.next).performClick()
        // Next on the last episode leaves the position at 1.
        assertEquals(1, activity.position)
        activity.findViewById<View>(R.id.previous).performClick()
        assertEquals("Arrival", Players.title(activity))
    }

    @Test
    fun postsTimeOnTenSecondMarksBeforeTheLastTwoMinutes() {
        val activity = player(0)
        sized(activity)
        // Neither update may post for episode 20111. The first is measured back from the clip's
        // duration into the last two minutes, and 25 s is not a ten-second mark.
        activity.onVideoProgressUpdate(activity.corePlayer.duration - 110_000)
        activity.onVideoProgressUpdate(25_000)
        activity.findViewById<View>(R.id.next).performClick()
        Players.pause(activity)
        // The next episode loads its own media, so its duration is awaited again before progress
        // is sent.
        sized(activity)
        activity.onVideoProgressUpdate(20_000)
        // 20 000 ms is saved as 20 s under episode 20112's key. The backend write is asynchronous,
        // so the result is polled.
        waitUntil { Session.savedTime("series:201:2011:20112") == 20L }
        assertNull(Session.savedTime("series:201:2011:20111"))
    }

    @Test
    fun resumesEachEpisodeFromItsSavedTime() {
        Session.call("POST", "track/api/v1/watchTime",
            """{"content_id":201,"season_id":2011,"episode_id":20112,"type":"series","time":5}""")
        val activity = player(1)
        // Opening at position 1 resumes at the saved seconds times 1000, here 5 000 ms.
        waitUntil { activity.corePlayer.currentPosition == 5_000L }
    }
}

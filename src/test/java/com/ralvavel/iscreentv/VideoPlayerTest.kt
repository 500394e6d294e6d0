/*
 * Drives VideoPlayerActivity with a VideoContent built by player() and checks several behaviours.
 * It checks the title shown, the move to the first recommendation when playback ends, the watch
 * time posted to the backend and the resume from a saved time. It also checks the VAST tag placed
 * in the media item's ads configuration. Each test signs in afresh, so no watch time carries over.
 */
package com.ralvavel.iscreentv

import android.content.Intent
import com.google.android.exoplayer2.Player
import com.melralio.apimodule.Resource
import com.melralio.apimodule.viewmodel.recommand.RecommandViewModel
import com.ralvavel.iscreentv.activity.player.VAST_TAG_TAG
import com.ralvavel.iscreentv.activity.player.VideoPlayerActivity
import com.ralvavel.iscreentv.base.BaseFragmentActivity
import com.ralvavel.iscreentv.pojo.VideoContent
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/** The video player. Nothing is watched yet, so "River of Light" (101) is recommended first. */
class VideoPlayerTest : AppTest() {
    @Before
    fun signIn() {
        Session.signIn()
    }

    /**
     * Uses the same clip URL for both media fields and leaves the series fields empty, so the
     * content counts as a plain video.
     */
    private fun player(id: Int, title: String, trailer: Boolean = false) = Players.held(Robolectric.buildActivity(
        VideoPlayerActivity::class.java, Intent().putExtra("VIDEO_DETAILS", (System.getProperty("app.base_url") + "media/clip.wav")
            .let { clip -> VideoContent(id, clip, clip, title, trailer, false, false, false, 0, 0, 0, "", "") })))

    @Test
    fun playsThenTheNextRecommendationAndPostsItsTime() {
        val activity = player(102, "City Lights")
        waitUntil { activity.corePlayer.exoPlayer.playbackState == Player.STATE_READY }
        assertEquals("City Lights", Players.title(activity))
        // Reports the end directly, and the player then loads the first recommendation, 101, in
        // the same activity.
        activity.corePlayer.onPlaybackStateChanged(Player.STATE_ENDED)
        waitUntil { Players.title(activity) == "River of Light" }
        Players.pause(activity)
        assertEquals("101", activity.contentId)
        // The new content's duration must be known before progress is sent.
        waitUntil { activity.corePlayer.duration > 0 }
        activity.onVideoProgressUpdate(20_000)
        // 20 000 ms of progress is saved as 20 s under video 101.
        waitUntil { Session.savedTime("video:101") == 20L }
    }

    @Test
    fun resumesFromTheSavedTime() {
        // Stores 7 s for video 101 before the player opens.
        Session.call("POST", "track/api/v1/watchTime", """{"content_id":101,"type":"video","time":7}""")
        val activity = player(101, "River of Light")
        // The saved 7 s is applied as 7 000 ms.
        waitUntil { activity.corePlayer.currentPosition == 7_000L }
        // the trailer starts at its beginning: the saved time is the video's
        val trailer = player(101, "River of Light", trailer = true)
        waitUntil { trailer.corePlayer.exoPlayer.playbackState == Player.STATE_READY }
        // Waits one more real second, so a late seek to the saved time would already have
        // happened.
        val end = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > end }
        assertEquals(0L, trailer.corePlayer.currentPosition)
    }

    /** No recommendation to follow a video: the player stays on what it played. */
    @Test
    fun emptyRecommendationsKeepThePlayer() {
        val activity = player(102, "City Lights")
        // The recommendation view model is held by BaseFragmentActivity and reached by reflection.
        val recommendations = BaseFragmentActivity::class.java.getDeclaredField("recommendViewModel")
            .apply { isAccessible = true }.get(activity) as RecommandViewModel
        // Posts an empty success list directly, and the player must keep what it played.
        recommendations.recommandResponse.value = Resource.success(arrayListOf())
        assertEquals("City Lights", Players.title(activity))
    }

    /** In the player: with VAST ads on and no subscription, the stored tag goes to the ads loader. */
    @Test
    fun vastTagGoesToTheAdsLoaderAndTheContentStillPlays() {
        PreferenceUtil.isVastShow = true
        // The stored tag must reach the media item unchanged.
        PreferenceUtil.vastTag = VAST_TAG_TAG
        val activity = player(102, "City Lights")
        // The tag appears as the adTagUri of the current media item's ads configuration.
        val ads = activity.corePlayer.exoPlayer.currentMediaItem!!.localConfiguration!!.adsConfiguration
        assertEquals(VAST_TAG_TAG, ads!!.adTagUri.toString())
        // ImaAdsLoader answers with an AdPlaybackState that has no ad groups, so the content still
        // reaches READY.
        waitUntil { activity.corePlayer.exoPlayer.playbackState == Player.STATE_READY }
    }
}

package com.ralvavel.iscreentv

import android.content.Intent
import com.google.android.exoplayer2.Player
import com.ralvavel.iscreentv.activity.player.VAST_TAG_TAG
import com.ralvavel.iscreentv.activity.player.VideoPlayerActivity
import com.ralvavel.iscreentv.pojo.VideoContent
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/** Job 14: the video player. Nothing is watched yet, so "River of Light" (101) is recommended first. */
class VideoPlayerTest : AppTest() {
    @Before
    fun signIn() {
        Session.signIn()
    }

    private fun player(id: Int, title: String) = Players.held(Robolectric.buildActivity(VideoPlayerActivity::class.java,
        Intent().putExtra("VIDEO_DETAILS", VideoContent(id, null, System.getProperty("app.base_url") + "media/clip.wav",
            title, false, false, false, false, 0, 0, 0, "", ""))))

    @Test
    fun playsThenTheNextRecommendationAndPostsItsTime() {
        val activity = player(102, "City Lights")
        waitUntil { activity.corePlayer.exoPlayer.playbackState == Player.STATE_READY }
        assertEquals("City Lights", Players.title(activity))
        activity.corePlayer.onPlaybackStateChanged(Player.STATE_ENDED)
        waitUntil { Players.title(activity) == "River of Light" }
        Players.pause(activity)
        assertEquals("101", activity.contentId)
        waitUntil { activity.corePlayer.duration > 0 }
        activity.onVideoProgressUpdate(20_000)
        waitUntil { Session.savedTime("video:101") == 20L }
    }

    @Test
    fun resumesFromTheSavedTime() {
        Session.call("POST", "track/api/v1/watchTime", """{"content_id":101,"type":"video","time":7}""")
        val activity = player(101, "River of Light")
        waitUntil { activity.corePlayer.currentPosition == 7_000L }
    }

    /** Job 18 in the player: with VAST ads on and no subscription, the stored tag goes to the ads loader. */
    @Test
    fun vastTagGoesToTheAdsLoaderAndTheContentStillPlays() {
        PreferenceUtil.isVastShow = true
        PreferenceUtil.vastTag = VAST_TAG_TAG
        val activity = player(102, "City Lights")
        val ads = activity.corePlayer.exoPlayer.currentMediaItem!!.localConfiguration!!.adsConfiguration
        assertEquals(VAST_TAG_TAG, ads!!.adTagUri.toString())
        waitUntil { activity.corePlayer.exoPlayer.playbackState == Player.STATE_READY }
    }
}

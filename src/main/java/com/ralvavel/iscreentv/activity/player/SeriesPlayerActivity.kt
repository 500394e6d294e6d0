/*
 * Plays the episodes of a series one at a time in a single ExoMediaPlayerImpl, starting at the
 * index carried by the SeriesContent in the intent. The field position is the shared cursor into
 * seriesContent.list: the next and previous buttons, the next-episode button and the end of a
 * video all move it through the bounds-checked goTo methods, which then call playEpisode.
 * playEpisode swaps the media URI, watermark and title, and clears continueWatchUpdated so that
 * the next onReady requests the saved resume time once; the reply seeks in
 * episodeContinueWatchDuration. Progress callbacks post watched time and toggle the skip buttons.
 * Watched seconds go to analytics whenever an episode is left and on the single release of the
 * player.
 */
package com.ralvavel.iscreentv.activity.player

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.melralio.modelmodule.continuewatch.ContinueWatchResponse
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.base.BaseFragmentActivity
import com.ralvavel.iscreentv.databinding.ActivitySeriesPlayerBinding
import com.ralvavel.iscreentv.extension.gone
import com.ralvavel.iscreentv.extension.getSeriesTimeJsonObject
import com.ralvavel.iscreentv.extension.show
import com.ralvavel.iscreentv.pojo.SeriesContent
import com.ralvavel.iscreentv.pojo.VideoContent
import com.ralvavel.iscreentv.utils.ContentAnalytics
import com.ralvavel.iscreentv.videoplayer.ExoMediaPlayerImpl
import com.ralvavel.iscreentv.videoplayer.PlayerConfigBuilder
import com.ralvavel.iscreentv.videoplayer.listeners.ExoPlayerEventListeners
import org.koin.android.ext.android.inject
import timber.log.Timber

class SeriesPlayerActivity : BaseFragmentActivity(), ExoPlayerEventListeners {
    private lateinit var binding: ActivitySeriesPlayerBinding

    val contentAnalytics: ContentAnalytics by inject()
    /**
     * Built on first access in onCreateFragment, which happens after binding is inflated, because
     * the player attaches to binding.viewPlayer.
     */
    val corePlayer: ExoMediaPlayerImpl by lazy {
        ExoMediaPlayerImpl(
            PlayerConfigBuilder(this).build(),
            binding.viewPlayer
        )
    }

    lateinit var globalVideoContent: VideoContent

    lateinit var seriesContent: SeriesContent
    /**
     * Index of the playing episode in seriesContent.list. Only the goTo methods change it, and
     * their checks keep it between 0 and size - 1.
     */
    var position = 0
    /**
     * Set by the first releasePlayer call so that later pause or destroy callbacks neither release
     * again nor resend analytics.
     */
    private var isPlayerReleased = false
    override fun onCreateFragment(savedInstanceState: Bundle?) {
        binding = ActivitySeriesPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.extras != null) {
            // Reads the SeriesContent stored under the key "series_details".
            seriesContent = intent.extras!!.getSerializable("series_details") as SeriesContent
        }
        findViewById<View>(R.id.next).show()
        findViewById<View>(R.id.previous).show()

        // Each key press on the time bar seeks 10000 ms, which is 10 seconds.
        findViewById<DefaultTimeBar>(R.id.exo_progress).setKeyTimeIncrement(10000)
        corePlayer.setExoplayerEventListeners(this)
        binding.viewPlayer.useController = true
        binding.viewPlayer.player = corePlayer.exoPlayer
        position = seriesContent.position
        playEpisode(seriesContent.list[seriesContent.position])
        findViewById<ImageButton>(R.id.next).setOnClickListener { goToNextEpisode() }

        findViewById<ImageButton>(R.id.previous).setOnClickListener {
            goToPreviousEpisode()
        }
        binding.buttonSkipIntro.setOnClickListener {
            // Intro times are in seconds. For endIntroDuration 90 this seeks to 100000 ms, ten
            // seconds past the intro end.
            corePlayer.seekTo((globalVideoContent.endIntroDuration + 10) * 1000)
        }

        binding.buttonNextEpisode.setOnClickListener {
            goToNextEpisode()
        }
    }

    /**
     * Seeks to the saved resume time, converted from seconds to ms, only when the response has
     * isWatched set.
     */
    override fun episodeContinueWatchDuration(continueWatchResponse: ContinueWatchResponse) {
        if (continueWatchResponse.isWatched) {
            corePlayer.seekTo(continueWatchResponse.time * 1000)
        }
    }

    private fun sendContentDurationAnalytics(videoContent: VideoContent) {
        // Milliseconds are truncated to whole seconds, so 65400 ms is reported as 65.
        val currentDuration = corePlayer.currentPosition / 1000
        contentAnalytics.sendContentDuration(videoContent.contentId.toString(), currentDuration.toInt())
    }

    private fun playEpisode(videoContent: VideoContent) {
        // Cleared so that onReady fetches the resume time for this new episode.
        continueWatchUpdated = false

        globalVideoContent = videoContent
        if (globalVideoContent.isWatermark) {
            binding.companyLogo.show()
        } else {
            binding.companyLogo.gone()
        }

        corePlayer.setMediaUri(Uri.parse(videoContent.vimeoPath))
        findViewById<TextView>(R.id.content_title).text = videoContent.title.toString()
    }

    private fun goToPreviousEpisode() {
        // The leaving episode's duration is sent before the pre-decrement moves position back.
        if (position > 0) {
            sendContentDurationAnalytics(seriesContent.list[position])
            playEpisode(seriesContent.list[--position])
        }
    }

    private fun goToNextEpisode() {
        // With 5 episodes at position 3, 4 > 3, so this advances to 4. At position 4 nothing
        // happens.
        if (seriesContent.list.size - 1 > position) {
            sendContentDurationAnalytics(seriesContent.list[position])
            playEpisode(seriesContent.list[++position])
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pausing releases the player and ends the activity, so playback never resumes in this
        // instance.
        releasePlayer()
        finish()
    }

    override fun onDestroy() {
        releasePlayer()
        finish()
        super.onDestroy()
    }

    private fun releasePlayer() {
        // onPause and onDestroy both release; the first one does.
        if (corePlayer != null && !isPlayerReleased) {
            isPlayerReleased = true
            sendContentDurationAnalytics(seriesContent.list[position])
            corePlayer.release()
        }
    }

    override fun onBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            binding.loadingExoplayer.show()
        } else {
            binding.loadingExoplayer.gone()
        }
    }

    /**
     * Hides both skip buttons and reports the finished episode. On the last episode finish() is
     * called, and goToNextEpisode then does nothing because its bound check fails. Otherwise it
     * advances.
     */
    override fun onVideoEnd() {
        binding.buttonSkipIntro.gone()
        binding.buttonNextEpisode.gone()
        sendContentDurationAnalytics(seriesContent.list[position])
        if (position == (seriesContent.list.size - 1)) {
            finish()
        }
        Timber.d("Position: $position , size ${seriesContent.list.size}")
        goToNextEpisode()
    }

    override fun onIdle() {
        binding.loadingExoplayer.show()
    }

    /**
     * onReady can fire again after seeks or buffering. The flag limits the resume-time request to
     * the first ready state of each episode.
     */
    override fun onReady() {
        if (!continueWatchUpdated) {
            Timber.d("on ready")
            getEpisodeContinueWatchTime(
                globalVideoContent.seriesId.toString(),
                globalVideoContent.seasionId.toString(),
                globalVideoContent.contentId.toString(),
            )
            continueWatchUpdated = true
        }
    }

    /**
     * Left empty. The resume time for an episode is handled in episodeContinueWatchDuration.
     */
    override fun continueWatchDuration(continueWatchResponse: ContinueWatchResponse) {

    }

    /**
     * The watermark is hidden while IMA ads show. Afterwards it comes back only for episodes whose
     * isWatermark is set.
     */
    override fun onImaAdsShow(isAdsShown: Boolean) {
        if (isAdsShown) {
            binding.companyLogo.gone()
        } else if (globalVideoContent.isWatermark) {
            binding.companyLogo.show()
        }
    }

    override fun onVideoProgressUpdate(msec: Long) {
        // Progress is saved every 10 seconds, except in the last two minutes
        val totalDuration = corePlayer.duration / 1000 - 120
        val currentDuration: Long = msec / 1000
        if (currentDuration < totalDuration) {
            if (currentDuration.toInt() % 10 == 0) {
                val jsonObject = getSeriesTimeJsonObject(
                    globalVideoContent.seriesId.toLong(),
                    globalVideoContent.seasionId.toLong(),
                    globalVideoContent.contentId.toLong(),
                    currentDuration
                )
                postContentTime(jsonObject)
            }
        }
        if (globalVideoContent.isSkipIntro) {
            val introDuration = globalVideoContent.introDuration
            // Both ends are inclusive. With introDuration 30 and endIntroDuration 90, the button
            // shows from second 30 through second 90.
            if (currentDuration <= globalVideoContent.endIntroDuration && introDuration <= currentDuration) {
                binding.buttonSkipIntro.show()
                binding.buttonSkipIntro.requestFocus()
            } else {
                binding.buttonSkipIntro.gone()
            }
        }
        if (globalVideoContent.isSkipOutro) {
            val outroDuration = globalVideoContent.outroDuration
            // Once playback reaches outroDuration, for example second 1400, the next-episode
            // button shows and takes focus. Before that point it stays hidden.
            if (currentDuration > corePlayer.duration || outroDuration > currentDuration) {
                binding.buttonNextEpisode.gone()
            } else {
                binding.buttonNextEpisode.show()
                binding.buttonNextEpisode.requestFocus()
            }
        }
    }

}

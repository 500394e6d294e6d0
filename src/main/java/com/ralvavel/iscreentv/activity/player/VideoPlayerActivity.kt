/*
 * Plays a video or its trailer full screen and keeps the user's watch position in sync with the
 * server. onCreateFragment reads the VideoContent passed in the intent and starts playback, and
 * the player then calls back into this class to toggle the loading spinner, restore the saved
 * position once per item and post the position every ten seconds. When a non-trailer video ends, a
 * recommendation request leads to a details request, which leads to playContent again, so items
 * play one after another. contentId and isContinueWatchUpdated are reset for each new item, and
 * isPlayerReleased makes sure the player is released and the final duration reported only once.
 */
package com.ralvavel.iscreentv.activity.player

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.melralio.apimodule.Status
import com.melralio.modelmodule.continuewatch.ContinueWatchResponse
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.base.BaseFragmentActivity
import com.ralvavel.iscreentv.databinding.ActivityVideoPlayerBinding
import com.ralvavel.iscreentv.extension.gone
import com.ralvavel.iscreentv.extension.getVideoTimeJsonObject
import com.ralvavel.iscreentv.extension.show
import com.ralvavel.iscreentv.pojo.VideoContent
import com.ralvavel.iscreentv.utils.ContentAnalytics
import com.ralvavel.iscreentv.utils.PreferenceUtil
import com.ralvavel.iscreentv.videoplayer.ExoMediaPlayerImpl
import com.ralvavel.iscreentv.videoplayer.PlayerConfigBuilder
import com.ralvavel.iscreentv.videoplayer.listeners.ExoPlayerEventListeners
import org.koin.android.ext.android.inject

const val VAST_TAG_TAG = "https://pubads.g.doubleclick.net/gampad/ads?iu=/YOUR_NETWORK_CODE,YOUR_CHILD_NETWORK_CODE/videoapp.example_vast/videoapp.example_vast_ic&description_url=https%3A%2F%2Fvideoapp.example%2F&tfcd=0&npa=0&sz=400x300%7C640x360%7C640x480&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator="

class VideoPlayerActivity : BaseFragmentActivity(), ExoPlayerEventListeners {


    private lateinit var binding: ActivityVideoPlayerBinding
    val contentAnalytics: ContentAnalytics by inject()
    lateinit var contentId: String
    lateinit var videoContent: VideoContent
    private var isLogoShown = false
    private var isPlayerReleased = false

    /**
     * Built on first use, which happens at setExoplayerEventListeners. That use must come after
     * binding is inflated, because the player is attached to binding.viewPlayer.
     */
    val corePlayer: ExoMediaPlayerImpl by lazy {
        ExoMediaPlayerImpl(PlayerConfigBuilder(this).build(), binding.viewPlayer)
    }

    override fun onCreateFragment(savedInstanceState: Bundle?) {
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val bundle = intent.extras
        if (bundle != null) {
            videoContent = bundle.getSerializable("VIDEO_DETAILS") as VideoContent
            contentId = videoContent.contentId.toString()
        }

        // The increment is in milliseconds, so each key press on the time bar moves playback by 10
        // seconds.
        findViewById<DefaultTimeBar>(R.id.exo_progress).setKeyTimeIncrement(10000)

        corePlayer.setExoplayerEventListeners(this)

        binding.viewPlayer.useController = true
        binding.viewPlayer.player = corePlayer.exoPlayer



        // A trailer plays trailerPath with " Trailer" added to the title, and any other content
        // plays vimeoPath. If that path is null, nothing starts.
        if (videoContent.isTrailer) {
            videoContent.trailerPath?.let {
                playContent(
                    it,
                    videoContent.title + " Trailer",
                    videoContent.isWatermark
                )
            }
        } else {
            videoContent.vimeoPath?.let {
                playContent(
                    it,
                    videoContent.title.toString(),
                    videoContent.isWatermark
                )
            }
        }

        // When a recommendation arrives, load the details of the first recommended video
        recommendViewModel.recommandResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.firstOrNull()?.let { first -> videoDetailsViewModel.getVideoDetails(first.id.toString()) }
                }
                else -> {}
            }
        }



        videoDetailsViewModel.videoResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    // Switching contentId here makes later analytics, resume lookups and position
                    // posts apply to the newly loaded video.
                    contentId = it.data!!.id.toString()

                    // A premium video plays only for subscribers. For anyone else, another
                    // recommendation is requested, and the chain repeats until a playable video
                    // arrives.
                    if (it.data.premium) {
                        if (PreferenceUtil.isSubscribed) {
                            playContent(
                                it.data.path.toString(),
                                it.data.title.toString(),
                                it.data.isWatermark
                            )
                        } else {
                            recommendViewModel.recommandApi("video")
                        }
                    } else {
                        playContent(
                            it.data.path.toString(),
                            it.data.title.toString(),
                            it.data.isWatermark
                        )
                    }
                }
                else -> {}
            }
        }


    }

    /**
     * The saved time is in seconds, matching the position divided by 1000 when it is posted. For
     * example, 95 becomes a seek to 95000 ms.
     */
    override fun continueWatchDuration(continueWatchResponse: ContinueWatchResponse) {
        if (continueWatchResponse.isWatched)
            corePlayer.seekTo(continueWatchResponse.time * 1000)
    }


    @SuppressLint("SetTextI18n")
    private fun playContent(url: String, title: String, logo: Boolean) {
        // Clearing the flag lets onReady fetch the resume position for this new item.
        isContinueWatchUpdated = false

        corePlayer.setMediaUri(Uri.parse(url))
        findViewById<TextView>(R.id.content_title).text = title

        // The flag is kept so onImaAdsShow can bring the logo back after an ad only if this
        // content had it.
        isLogoShown = logo
        if (logo)
            binding.companyLogo.show()
        else
            binding.companyLogo.gone()

    }


    private fun sendContentDurationAnalytics() {

        // The position is truncated to whole seconds. For example, 65999 ms is reported as 65.
        val currentDuration: Long = corePlayer.currentPosition / 1000

        contentAnalytics.sendContentDuration(
            contentId,
            currentDuration.toInt()
        )

    }

    private fun releasePlayer() {
        // onPause and onDestroy both release; the first one does.
        if (corePlayer != null && !isPlayerReleased) {
            isPlayerReleased = true
            sendContentDurationAnalytics()
            corePlayer.release()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback for good: the player is released and the activity
        // finishes instead of waiting to resume.
        releasePlayer()
        finish()
    }

    override fun onDestroy() {
        // If onPause has already released the player, this call does nothing, so the duration is
        // not sent twice.
        releasePlayer()
        finish()
        super.onDestroy()
    }


    override fun onBuffering(isBuffering: Boolean) {
        if (isBuffering)
            binding.loadingExoplayer.show()
        else
            binding.loadingExoplayer.gone()
    }

    /**
     * After a full video, the final position is reported and the next item is requested. A trailer
     * just closes the player.
     */
    override fun onVideoEnd() {
        if (!videoContent.isTrailer) {
            sendContentDurationAnalytics()
            recommendViewModel.recommandApi("video")
        } else {
            finish()
        }
    }

    override fun onReady() {
        // onReady can fire again after buffering, and the flag stops the saved position from being
        // re-applied. A trailer starts at its beginning: the saved position is the video's.
        if (!isContinueWatchUpdated && !videoContent.isTrailer) {
            getContinueWatchTime(contentId)
            isContinueWatchUpdated = true
        }
    }

    override fun onIdle() {
        binding.loadingExoplayer.show()
    }

    /**
     * The watermark logo is hidden while an ad plays and restored afterwards only when the current
     * content uses it.
     */
    override fun onImaAdsShow(isAdsShown: Boolean) {
        if (isAdsShown) {
            binding.companyLogo.gone()
        } else {
            if (isLogoShown) {
                binding.companyLogo.show()
            }
        }
    }

    override fun onVideoProgressUpdate(msec: Long) {
        if (!videoContent.isTrailer) {
            // Both values are in seconds. For a 600000 ms video, totalDuration is 600 - 120 = 480,
            // so positions 0, 10, … 470 are posted, and nothing is posted from 480 to the end.
            val totalDuration = corePlayer.duration / 1000 - 120
            val currentDuration = msec / 1000

            // Post the watch position every 10 seconds, except in the last two minutes
            if (currentDuration < totalDuration) {
                if (currentDuration.toInt() % 10 == 0) {
                    postContentTime(getVideoTimeJsonObject(contentId.toLong(), currentDuration))
                }
            }
        }
    }

    override fun episodeContinueWatchDuration(continueWatchResponse: ContinueWatchResponse) {

    }
}

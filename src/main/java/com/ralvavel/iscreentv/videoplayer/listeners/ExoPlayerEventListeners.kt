package com.ralvavel.iscreentv.videoplayer.listeners

/**
 * Player events reported by ExoMediaPlayerImpl to the screen that shows the player.
 */
interface ExoPlayerEventListeners {
    fun onBuffering(isBuffering: Boolean)
    fun onReady()
    fun onIdle()
    fun onVideoEnd()
    fun onImaAdsShow(isAdsShown: Boolean)
    // Current position in milliseconds, about once a second while playing
    fun onVideoProgressUpdate(msec: Long)
}

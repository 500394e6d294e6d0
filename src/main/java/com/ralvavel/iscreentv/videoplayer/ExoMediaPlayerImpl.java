/*
 * Construction wires an IMA ads loader into the player's media source factory and back into the
 * player, then registers this object as the player's listener. setMediaUri replaces the current
 * item, prepares it, starts playback and restarts the progress ticker. From then on, the player's
 * callbacks drive what listeners hear. release stops the ticker and frees the loader and the
 * player, and the ticker keeps rescheduling itself until release or setMediaUri cancels it.
 */
package com.ralvavel.iscreentv.videoplayer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralvavel.iscreentv.activity.player.VideoPlayerActivityKt;
import com.ralvavel.iscreentv.extension.ExtensionKt;
import com.ralvavel.iscreentv.utils.PreferenceUtil;
import com.ralvavel.iscreentv.videoplayer.listeners.ExoPlayerEventListeners;

/**
 * The ExoPlayer behind both player screens. It plays one media item at a time and reports the
 * player's state and, about once a second while playing, its position to ExoPlayerEventListeners.
 * The screen attaches its PlayerView to getExoPlayer() itself. Where VAST ads show, the ads loader
 * gets the stored VAST tag (or VAST_TAG_TAG) with the media item.
 */
public class ExoMediaPlayerImpl implements Player.Listener {

    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final ExoPlayer exoPlayer;
    private final ImaAdsLoader adsLoader;
    /**
     * Bound to the main looper, so progress ticks run on the main thread whichever thread calls
     * setMediaUri.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the pending tick.
     */
    private final Runnable progressTicker = this::reportProgress;
    private ExoPlayerEventListeners listeners;
    /**
     * The last ad state reported, so onImaAdsShow fires only when playback switches between ad and
     * content.
     */
    private boolean playingAd = false;

    public ExoMediaPlayerImpl(PlayerConfig config, PlayerView playerView) {
        // Built before the player, so the source factory's provider hands out this one loader for
        // every item that has ads.
        adsLoader = new ImaAdsLoader.Builder(config.getContext()).build();
        exoPlayer = new ExoPlayer.Builder(config.getContext(), config.getRenderersFactory())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(config.getDataSourceFactory())
                        .setLocalAdInsertionComponents(adsConfiguration -> adsLoader, playerView))
                .build();
        // Connects the loader to the player it inserts ads into, which needs the player already
        // built.
        adsLoader.setPlayer(exoPlayer);
        exoPlayer.addListener(this);
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return exoPlayer.getDuration();
    }

    public void setExoplayerEventListeners(ExoPlayerEventListeners listeners) {
        this.listeners = listeners;
    }

    public void setMediaUri(Uri uri) {
        MediaItem.Builder item = new MediaItem.Builder().setUri(uri);
        if (ExtensionKt.isVastAdShow()) {
            String tag = PreferenceUtil.INSTANCE.getVastTag();
            // Falls back to VAST_TAG_TAG when no tag is stored or the stored tag is empty.
            if (tag == null || tag.isEmpty()) tag = VideoPlayerActivityKt.VAST_TAG_TAG;
            item.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(tag)).build());
        }
        exoPlayer.setMediaItem(item.build());
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        // Removing before posting keeps a single ticker chain; without it, each new URI would
        // start another once-a-second report loop.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    public void seekTo(long positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    public void release() {
        handler.removeCallbacks(progressTicker);
        adsLoader.release();
        exoPlayer.release();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (listeners == null) return;
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                listeners.onBuffering(true);
                break;
            case Player.STATE_READY:
                // On READY, buffering is reported as over before onReady is called.
                listeners.onBuffering(false);
                listeners.onReady();
                break;
            case Player.STATE_IDLE:
                listeners.onIdle();
                break;
            case Player.STATE_ENDED:
                listeners.onVideoEnd();
                break;
        }
    }

    /**
     * While no listener is set, playingAd is left unchanged, so a listener set during an ad gets
     * onImaAdsShow(true) at the next event batch.
     */
    @Override
    public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
        // Ads and content take turns; the screen hides its logo while an ad plays
        if (listeners != null && player.isPlayingAd() != playingAd) {
            playingAd = player.isPlayingAd();
            listeners.onImaAdsShow(playingAd);
        }
    }

    private void reportProgress() {
        // Reports content positions only while actually playing; paused, buffering and ad time
        // send nothing, but the tick still reschedules.
        if (listeners != null && exoPlayer.isPlaying() && !exoPlayer.isPlayingAd()) {
            listeners.onVideoProgressUpdate(exoPlayer.getCurrentPosition());
        }
        // Reschedules itself unconditionally, so ticking continues until release or the next
        // setMediaUri removes it.
        handler.postDelayed(progressTicker, PROGRESS_INTERVAL_MS);
    }
}

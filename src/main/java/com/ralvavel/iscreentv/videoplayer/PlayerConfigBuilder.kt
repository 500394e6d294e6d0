/*
 * Assembles the parts ExoMediaPlayerImpl builds its player from. The renderers factory makes
 * MediaCodec video and audio renderers plus whatever caption and metadata renderers the two
 * providers return. The data source factory sends HTTP requests with the request properties from
 * getHeaders(). build throws if getHeaders() returns null, so the headers must be available before
 * it runs.
 */
package com.ralvavel.iscreentv.videoplayer

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.mividex.exoplayer.core.renderer.provider.CaptionRenderProvider
import com.mividex.exoplayer.core.renderer.provider.MetadataRenderProvider
import com.ralvavel.iscreentv.extension.getHeaders

/**
 * What ExoMediaPlayerImpl builds its player from.
 */
class PlayerConfig(
    val context: Context,
    val renderersFactory: RenderersFactory,
    val dataSourceFactory: DataSource.Factory
)

/**
 * Each build call makes new caption and metadata providers, and every renderer set that config's
 * factory creates reuses them.
 */
class PlayerConfigBuilder(private val context: Context) {

    fun build(): PlayerConfig {
        val captionProvider = CaptionRenderProvider()
        val metadataProvider = MetadataRenderProvider()
        // Video and audio renderers as ExoPlayer's defaults, captions and metadata from the providers
        val renderersFactory = RenderersFactory { handler, videoListener, audioListener, textOutput, metadataOutput ->
            (listOf<Renderer>(
                MediaCodecVideoRenderer(
                    context, MediaCodecSelector.DEFAULT, DefaultRenderersFactory.DEFAULT_ALLOWED_VIDEO_JOINING_TIME_MS,
                    handler, videoListener, DefaultRenderersFactory.MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
                ),
                MediaCodecAudioRenderer(context, MediaCodecSelector.DEFAULT, handler, audioListener)
            ) + captionProvider.buildRenderers(handler, textOutput) +
                metadataProvider.buildRenderers(handler, metadataOutput)).toTypedArray()
        }
        // Every media request carries the headers the streaming host expects
        val httpFactory = DefaultHttpDataSource.Factory().setDefaultRequestProperties(getHeaders()!!)
        // DefaultDataSource hands network URIs to the HTTP factory, so they carry the headers,
        // while it reads local file, asset and content URIs itself.
        return PlayerConfig(context, renderersFactory, DefaultDataSource.Factory(context, httpFactory))
    }
}

/*
 * Supplies ExoPlayer metadata rendering: buildRenderers creates one MetadataRenderer using the
 * default decoder factory and keeps it in latestRenderers until the next build, while
 * rendererClasses names no classes.
 */
package com.mividex.exoplayer.core.renderer.provider

import android.os.Handler
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.MetadataRenderer
import com.mividex.exoplayer.core.renderer.RendererType

class MetadataRenderProvider : RenderProvider {
    override var latestRenderers: List<Renderer> = emptyList()
        private set

    override fun type(): RendererType = RendererType.METADATA
    override fun rendererClasses(): List<String> = emptyList()

    /**
     * Decoded metadata reaches metadataListener on the handler's looper; a new call discards the
     * previously stored renderer list.
     */
    fun buildRenderers(handler: Handler, metadataListener: MetadataOutput): List<Renderer> {
        latestRenderers = listOf(
            MetadataRenderer(metadataListener, handler.looper, MetadataDecoderFactory.DEFAULT)
        )
        return latestRenderers
    }
}

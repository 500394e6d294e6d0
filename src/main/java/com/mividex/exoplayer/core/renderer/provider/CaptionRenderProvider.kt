/*
 * Supplies ExoPlayer's closed-caption rendering: buildRenderers creates one TextRenderer and
 * stores it as latestRenderers, while rendererClasses names no extra classes.
 */
package com.mividex.exoplayer.core.renderer.provider

import android.os.Handler
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.text.TextRenderer
import com.mividex.exoplayer.core.renderer.RendererType

class CaptionRenderProvider : RenderProvider {
    override var latestRenderers: List<Renderer> = emptyList()
        private set

    override fun type(): RendererType = RendererType.CLOSED_CAPTION
    override fun rendererClasses(): List<String> = emptyList()

    /**
     * Each call replaces the stored list; cues go to captionListener on the handler's looper.
     */
    fun buildRenderers(handler: Handler, captionListener: TextOutput): List<Renderer> {
        latestRenderers = listOf(TextRenderer(captionListener, handler.looper))
        return latestRenderers
    }
}

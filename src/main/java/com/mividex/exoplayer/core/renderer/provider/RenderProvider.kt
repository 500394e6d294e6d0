/*
 * Contract for renderer sources: their track category, renderer class names, and most recently
 * built renderers.
 */
package com.mividex.exoplayer.core.renderer.provider

import com.google.android.exoplayer2.Renderer
import com.mividex.exoplayer.core.renderer.RendererType

interface RenderProvider {
    fun type(): RendererType
    fun rendererClasses(): List<String>
    val latestRenderers: List<Renderer>
}

/*
 * Ties each renderer category to its ExoPlayer C.TRACK_TYPE constant, exposed as
 * exoPlayerTrackType for matching tracks.
 */
package com.mividex.exoplayer.core.renderer

import com.google.android.exoplayer2.C

enum class RendererType(val exoPlayerTrackType: Int) {
    AUDIO(C.TRACK_TYPE_AUDIO),
    VIDEO(C.TRACK_TYPE_VIDEO),
    CLOSED_CAPTION(C.TRACK_TYPE_TEXT),
    METADATA(C.TRACK_TYPE_METADATA),
    IMAGE(C.TRACK_TYPE_IMAGE),
    CAMERA_MOTION(C.TRACK_TYPE_CAMERA_MOTION),
}

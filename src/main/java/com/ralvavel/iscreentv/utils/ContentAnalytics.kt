package com.ralvavel.iscreentv.utils

import timber.log.Timber

/**
 * Records what the user plays: the content opened and how long it was watched.
 */
class ContentAnalytics {

    fun sendContentAnalytics(contentId: String, title: String, releaseDate: String, type: String, artists: String) {
        Timber.d("content_view id=$contentId title=$title release=$releaseDate type=$type artists=$artists")
    }

    fun sendContentDuration(contentId: String, duration: Int) {
        Timber.d("content_duration id=$contentId seconds=$duration")
    }
}

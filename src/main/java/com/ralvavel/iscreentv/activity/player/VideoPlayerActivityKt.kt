@file:JvmName("VideoPlayerActivityKt")

package com.ralvavel.iscreentv.activity.player

/**
 * Ad tag URL with output=vast, so the server answers with a VAST document.
 */
const val VAST_TAG_TAG = "https://pubads.g.doubleclick.net/gampad/ads?iu=/YOUR_NETWORK_CODE,YOUR_CHILD_NETWORK_CODE/videoapp.example_vast/videoapp.example_vast_ic&description_url=https%3A%2F%2Fvideoapp.example%2F&tfcd=0&npa=0&sz=400x300%7C640x360%7C640x480&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator="

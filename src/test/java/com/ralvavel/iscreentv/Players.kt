package com.ralvavel.iscreentv

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.robolectric.android.controller.ActivityController

/**
 * Test support for the player screens, not a test. The host has no screen or sound card: left to
 * play, the player runs through the stand-in's clip at no steady pace. So the viewer's pause button
 * holds each screen on its media from the start, and the tests hand the player's events to the
 * screen as ExoMediaPlayerImpl reports them.
 */
object Players {
    fun <T : Activity> held(controller: ActivityController<T>): T {
        pause(controller.create().get())
        return controller.start().resume().visible().get()
    }

    fun pause(activity: Activity) = activity.findViewById<View>(R.id.exo_pause).performClick()

    fun title(activity: Activity) = activity.findViewById<TextView>(R.id.content_title).text.toString()
}

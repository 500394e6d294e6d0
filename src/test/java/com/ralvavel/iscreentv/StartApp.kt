package com.ralvavel.iscreentv

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvavel.iscreentv.activity.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * The start (README), not a test of the suite: Robolectric plays the Android host. It creates the
 * manifest's App, opens the launcher activity, follows the activities it starts and prints the
 * text that the screen it reaches shows.
 */
class StartApp : AppTest() {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Started ${activity.javaClass.simpleName} against ${System.getProperty("app.base_url")}")
        while (true) {
            // lets the screen do its work (the splash waits 3 s), then follows the activity it starts
            val settled = System.currentTimeMillis() + 5000
            waitUntil(10) { System.currentTimeMillis() > settled }
            val intent = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
        }
        println("Screen: ${activity.javaClass.simpleName}")
        screenText(activity).forEach { println("  $it") }
    }

    private fun screenText(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}

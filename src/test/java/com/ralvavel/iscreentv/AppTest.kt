package com.ralvavel.iscreentv

import android.os.Looper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stub.backend.BackendServer

/**
 * Base of the tests: the app runs under Robolectric from its manifest (the real App and its Koin
 * modules) against the backend stand-in on a loopback port, passed by the app.base_url setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val backend = BackendServer()

        init {
            System.setProperty("app.base_url", backend.start())
        }
    }

    /**
     * Runs the main looper, its clock moving with real time, until [done] holds (the backend answers
     * on its own threads); fails after [seconds].
     */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}

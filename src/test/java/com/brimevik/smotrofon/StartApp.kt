/*
 * Brings up the server replacement and a first-launch MainActivity with onboarding shown. It
 * gathers the texts of the visible views depth first and prints them under the server address and
 * the current fragment's class name, then stops the server.
 */
package com.brimevik.smotrofon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the host's part only. Starts the server replacement, launches
 * MainActivity under Robolectric as a first start, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = AppTestSupport.startServer()
        val activity = AppTestSupport.launch(skipOnboarding = false)
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // A hidden view ends the walk for its whole subtree, so text inside an invisible
            // container is never printed, even when the child itself is marked visible.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        println("Server replacement at ${server.baseUrl}")
        println("First screen: ${AppTestSupport.currentFragment(activity)?.javaClass?.simpleName}")
        texts.forEach { println("  $it") }
        server.stop()
    }
}

/*
 * Runs the app for Robolectric tests as it starts on a device. startServer goes first so the base
 * url is in place before launch seeds the activity's preferences and starts MainActivity. The
 * helpers idle the main looper themselves, because work posted to it runs only when a test idles
 * it.
 */
package com.brimevik.smotrofon

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.brimevik.smotrofon.ui.MainActivity
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * Runs the app as it starts on a device: the server replacement on a free loopback port, MainActivity
 * with the real Hilt component, the activity's own preferences, and the NavHostFragment's screens.
 *
 *     val server = AppTestSupport.startServer()                 // stop it in @After: server.stop()
 *     val activity = AppTestSupport.launch(mapOf("key" to key, "user_id" to 1))
 *     AppTestSupport.navigate(activity, R.id.profile)
 *     AppTestSupport.waitUntil { AppTestSupport.currentFragment(activity) is ProfileFragment }
 */
object AppTestSupport {

    /** Starts the server replacement and points the app's NetworkModule at it. */
    fun startServer(): StubServer {
        val server = StubServer.start()
        System.setProperty("smotrofon.base_url", server.baseUrl)
        return server
    }

    /**
     * Writes [prefs] (String, Int, Long, Float or Boolean values) into MainActivity's own preferences
     * (the file getPreferences opens: the activity's local class name) and launches MainActivity.
     * With [skipOnboarding] the onboarding counts as shown and the app opens on the media screen.
     * [intent] may carry a deep link (Intent.ACTION_VIEW with its Uri).
     */
    fun launch(
        prefs: Map<String, Any> = emptyMap(),
        skipOnboarding: Boolean = true,
        intent: Intent? = null
    ): MainActivity {
        val context: Context = RuntimeEnvironment.getApplication()
        // getPreferences names its file after the activity's class name without the app's package.
        // So with package com.brimevik.smotrofon, com.brimevik.smotrofon.ui.MainActivity gives
        // "ui.MainActivity".
        val fileName = MainActivity::class.java.name.removePrefix(context.packageName + ".")
        val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
        if (skipOnboarding) editor.putBoolean(MainActivity.ONBOARDING_SHOWN, true)
        for ((name, value) in prefs) {
            // Only the five types SharedPreferences stores are accepted. Any other value fails at
            // once, naming the key and its class.
            when (value) {
                is String -> editor.putString(name, value)
                is Int -> editor.putInt(name, value)
                is Long -> editor.putLong(name, value)
                is Float -> editor.putFloat(name, value)
                is Boolean -> editor.putBoolean(name, value)
                else -> throw IllegalArgumentException("$name: ${value.javaClass}")
            }
        }
        // commit() writes before it returns, so the activity built next reads these values.
        editor.commit()
        // On a device the provider from Picasso's manifest starts with the app; Robolectric creates
        // manifest providers only on first use, so Picasso.get() would find no context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // setClass keeps the deep link's action and data but sends the intent to MainActivity.
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent.setClass(context, MainActivity::class.java))
        val activity = controller.setup().get()
        idle()
        return activity
    }

    /** Runs what is queued on the main looper. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the main looper and sleeps briefly until [condition] holds (background work such as
     * server calls on Dispatchers.IO runs meanwhile, and the main looper's clock moves on by the
     * time slept, so animations and delayed posts run); fails after [timeoutMs].
     */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline is wall-clock time because background work runs in real time, while the
        // looper's clock is moved by hand below.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            // Each round gives background threads 20 ms of real time and moves the looper clock by
            // the same 20 ms. With the default 10 000 ms this allows about 500 rounds at most.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Taps [view] as a user does: scrolls it into view, then sends a touch down and up at its centre
     * to the window that holds it (the activity's or a dialog's), which hands them to whatever view
     * stands there; then idles.
     */
    fun tap(view: View) {
        // immediate = true makes scrolling parents jump into place at once instead of animating.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
        // The root view's dispatchTouchEvent takes window coordinates, so the events pass through
        // normal hit testing. A view covering the target gets the touch instead.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Down and up share one timestamp, which makes a tap with no movement and no hold.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The screen the NavHostFragment shows now. */
    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Navigates to a destination (or graph, e.g. R.id.profile) by its id and idles. A destination of
     * the nested graph `profile` is reached through that graph (its start screen opens first), as
     * the NavController finds no destination inside a nested graph from outside it.
     */
    fun navigate(activity: MainActivity, destinationId: Int, args: Bundle? = null) {
        val navController = navController(activity)
        // Only graphs among the top graph's direct children are searched, and only their direct
        // children are matched. For R.id.profile, the nested graph's own id, nothing matches, so
        // it is navigated to straight away.
        val nested = navController.graph.filterIsInstance<NavGraph>().firstOrNull { graph -> graph.any { it.id == destinationId } }
        // A null current destination makes the check null rather than true, so no step into the
        // nested graph is taken.
        if (nested != null && navController.currentDestination?.hierarchy?.none { it.id == nested.id } == true) {
            navController.navigate(nested.id)
            idle()
        }
        navController.navigate(destinationId, args)
        idle()
    }
}

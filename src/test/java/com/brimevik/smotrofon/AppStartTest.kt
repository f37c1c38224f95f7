/*
 * Starts MainActivity through AppTestSupport against a fresh StubServer for each test. It follows
 * the first screens: onboarding to the media feed, each bottom navigation tab, and a deep link
 * into a conversation. The server is started before each test so the app's calls reach it, and
 * stopped after. A signed-in state comes from writing a server user's key and id into the
 * activity's preferences before launch.
 */
package com.brimevik.smotrofon

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.core.view.isVisible
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.channels.contenttab.ContentFragment
import com.brimevik.smotrofon.ui.courses.coursescontenttab.CoursesContentFragment
import com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentFragment
import com.brimevik.smotrofon.ui.media.list.MediaListFragment
import com.brimevik.smotrofon.ui.messenger.messages.MessagesListFragment
import com.brimevik.smotrofon.ui.messenger.messages.MessagesListFragmentArgs
import com.brimevik.smotrofon.ui.onboarding.OnboardingFragment
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The app's start from MainActivity with the real Hilt component, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = AppTestSupport.startServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun loggedIn(): Map<String, Any> {
        // ann is stored with password "secret". Only the key and id the store gives her are
        // returned, for launch to write into the activity's preferences.
        val user = server.store.addUser(
            mapOf(
                "username" to "ann", "first_name" to "Ann", "last_name" to "Lee", "email" to "ann@example.org",
                "user_icon" to server.baseUrl + "media/ann.png"
            ), "secret"
        )
        return mapOf("key" to user["key"] as String, "user_id" to user["id"] as Int)
    }

    @Test
    fun firstStartShowsOnboardingThenTheMediaScreen() {
        // With skipOnboarding false, no ONBOARDING_SHOWN flag is written, so the app opens on
        // onboarding with the bottom navigation hidden.
        val activity = AppTestSupport.launch(skipOnboarding = false)
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val onboarding = AppTestSupport.currentFragment(activity) as OnboardingFragment
        assertFalse(bottomNavigation.isVisible)

        onboarding.requireView().findViewById<Button>(R.id.skip).performClick()
        AppTestSupport.waitUntil { AppTestSupport.currentFragment(activity) is MediaListFragment }
        assertTrue(bottomNavigation.isVisible)
        // The flag ends up in the activity's own preferences, the same place launch writes it when
        // skipOnboarding is true.
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean(MainActivity.ONBOARDING_SHOWN, false))
        // The onboarding left the back stack: back leaves the media screen for no other screen.
        assertFalse(AppTestSupport.navController(activity).popBackStack())
    }

    @Test
    fun bottomNavigationOpensEachTopLevelScreen() {
        // The stored unread-message count is refreshed from the current user's data at start.
        val activity = AppTestSupport.launch(loggedIn() + ("messages_in" to 5))
        val preferences = activity.getPreferences(Context.MODE_PRIVATE)
        // The new value arrives from a server call off the main thread, so the test waits until
        // the seeded 5 becomes 0.
        AppTestSupport.waitUntil { preferences.getInt("messages_in", -1) == 0 }

        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The app opens on the media screen, so with it placed last every selection changes the
        // screen and the loop ends back where it began.
        for ((item, screen) in listOf(
            R.id.channelsScreen to ContentFragment::class.java,
            R.id.coursesScreen to CoursesContentFragment::class.java,
            R.id.lessonsScreen to LessonsContentFragment::class.java,
            R.id.profile to ProfileFragment::class.java,
            R.id.mediaScreen to MediaListFragment::class.java
        )) {
            bottomNavigation.selectedItemId = item
            AppTestSupport.waitUntil { screen.isInstance(AppTestSupport.currentFragment(activity)) }
        }
    }

    @Test
    fun composeMessageDeepLinkOpensTheConversation() {
        // The query values user_id=2 and user_fullname=A must reach the conversation screen as its
        // navigation arguments userId and userFullname.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("messengerflow://composeMessage/?user_id=2&user_fullname=A"))
        val activity = AppTestSupport.launch(loggedIn(), intent = intent)
        AppTestSupport.waitUntil { AppTestSupport.currentFragment(activity) is MessagesListFragment }
        val args = MessagesListFragmentArgs.fromBundle(AppTestSupport.currentFragment(activity)!!.requireArguments())
        assertEquals(2, args.userId)
        assertEquals("A", args.userFullname)
    }
}

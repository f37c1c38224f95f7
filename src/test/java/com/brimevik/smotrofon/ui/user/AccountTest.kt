/*
 * Covers the account screens through MainActivity against StubServer: registration with a detour
 * through the licence, logout and login, a wrong password, a name change, a password change and
 * the login form's validation. Users are either registered through the UI or added straight into
 * the store with addUser, and store.login checks a username and password pair directly. Login
 * state is read from the activity's own preferences, where the tests expect "key", "user_id" and
 * "firstname" to be stored. The helpers type and logIn idle the looper after each input, and
 * screen and profileShows wait until the expected fragment or name appears.
 */
package com.brimevik.smotrofon.ui.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.user.license.LicenseFragment
import com.brimevik.smotrofon.ui.user.login.LoginUserFragment
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.brimevik.smotrofon.ui.user.registration.RegistrationUserFragment
import com.brimevik.smotrofon.ui.user.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The account screens from MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server: StubServer = AppTestSupport.startServer()

    @After
    fun stop() = server.stop()

    /**
     * Activity.getPreferences gives this activity's private preference file, which is where the
     * assertions look for the stored login.
     */
    private fun prefs(activity: MainActivity) = activity.getPreferences(Context.MODE_PRIVATE)

    private inline fun <reified T> screen(activity: MainActivity): T {
        AppTestSupport.waitUntil { AppTestSupport.currentFragment(activity) is T }
        return AppTestSupport.currentFragment(activity) as T
    }

    private fun EditText.type(text: String) {
        // Idling after setText lets the form's watchers validate before the next assertion or
        // click.
        setText(text)
        AppTestSupport.idle()
    }

    /**
     * Matches exact text only, searching recursively through ViewGroups.
     */
    private fun shows(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    /** A user the test adds to the replacement's store, as registration would. */
    private fun addUser(email: String, password: String) = server.store.addUser(
        mapOf("username" to email, "email" to email, "first_name" to "Ann", "last_name" to "Lee",
            "user_full_name" to "Ann Lee", "about" to "", "interests" to "", "youtube" to "", "user_icon" to ""),
        password
    )

    /**
     * Clicks login without waiting for the answer; the returned fragment lets a caller check that
     * a failed login stays on it.
     */
    private fun logIn(activity: MainActivity, username: String, password: String): LoginUserFragment {
        val login = screen<LoginUserFragment>(activity)
        login.binding.username.type(username)
        login.binding.password.type(password)
        login.binding.login.performClick()
        return login
    }

    /**
     * Passes once the current fragment is the profile with a view and shows the given full name,
     * e.g. "Maria Stone" after the name change.
     */
    private fun profileShows(activity: MainActivity, name: String) =
        AppTestSupport.waitUntil {
            val profile = AppTestSupport.currentFragment(activity) as? ProfileFragment
            profile?.view != null && profile.binding.username.text.toString() == name
        }

    @Test
    fun registerThenLogInWithThatPassword() {
        // No preferences are passed, so the user starts logged out and the profile tab leads to
        // login.
        val activity = AppTestSupport.launch()
        AppTestSupport.navigate(activity, R.id.profile)
        screen<LoginUserFragment>(activity)
        // clickMenuItem returns true only if the menu item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.registration))
        // Reading the licence and coming back creates the form's view anew.
        screen<RegistrationUserFragment>(activity).binding.license.performClick()
        screen<LicenseFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        // The form is looked up again because the earlier instance's view was replaced.
        val form = screen<RegistrationUserFragment>(activity)
        form.binding.apply {
            firstname.type("Ann")
            lastname.type("Lee")
            email.type("ann@example.org")
            password.type("secret1")
            registration.performClick()
        }
        // Registration logs the user in and returns through login to the profile.
        profileShows(activity, "Ann Lee")
        // The non-null assertion fails the test unless registration created a user with these
        // exact credentials.
        val user = server.store.login("ann@example.org", "secret1")!!
        assertEquals(user["key"], prefs(activity).getString("key", ""))

        (AppTestSupport.currentFragment(activity) as ProfileFragment).binding.logout.performClick()
        // A null default separates a removed key from a stored empty one.
        assertNull(prefs(activity).getString("key", null))
        logIn(activity, "ann@example.org", "secret1")
        profileShows(activity, "Ann Lee")
        assertEquals(user["key"], prefs(activity).getString("key", ""))
        // 0 as the default means a missing user_id cannot match the stored id.
        assertEquals(user["id"], prefs(activity).getInt("user_id", 0))
    }

    @Test
    fun wrongPasswordShowsErrorAndStoresNoKey() {
        addUser("ann@example.org", "secret1")
        val activity = AppTestSupport.launch()
        AppTestSupport.navigate(activity, R.id.profile)
        val login = logIn(activity, "ann@example.org", "wrong-password")
        AppTestSupport.waitUntil { shows(activity.window.decorView, activity.getString(R.string.login_failed)) }
        // A failed login keeps the same login fragment on screen.
        assertEquals(login, AppTestSupport.currentFragment(activity))
        assertNull(prefs(activity).getString("key", null))
    }

    @Test
    fun changedNameShowsOnProfile() {
        val user = addUser("ann@example.org", "secret1")
        // Launching with a known key and user_id starts the app logged in as this user.
        val activity = AppTestSupport.launch(mapOf("key" to user["key"] as String, "user_id" to user["id"] as Int))
        AppTestSupport.navigate(activity, R.id.profile)
        profileShows(activity, "Ann Lee")
        AppTestSupport.tap((AppTestSupport.currentFragment(activity) as ProfileFragment).binding.settings)
        val settings = screen<SettingsFragment>(activity)
        settings.binding.firstname.type("Maria")
        settings.binding.lastname.type("Stone")
        settings.binding.saveNamesButton.performClick()
        // The names are saved asynchronously, so the wait is on the stored first name before going
        // back.
        AppTestSupport.waitUntil { prefs(activity).getString("firstname", "") == "Maria" }
        AppTestSupport.navController(activity).popBackStack()
        // The profile is expected to rebuild its name from the new first and last name.
        profileShows(activity, "Maria Stone")
    }

    @Test
    fun newPasswordWorksAtNextLogin() {
        val user = addUser("ann@example.org", "secret1")
        val activity = AppTestSupport.launch(mapOf("key" to user["key"] as String, "user_id" to user["id"] as Int))
        AppTestSupport.navigate(activity, R.id.profile)
        // The settings screen is reached by navigating, not by tapping the profile's settings
        // button.
        AppTestSupport.navigate(activity, R.id.profileSettingsScreen)
        val settings = screen<SettingsFragment>(activity)
        settings.binding.password.type("changed2")
        settings.binding.savePasswordButton.performClick()
        AppTestSupport.waitUntil {
            // The password change reports success with the edit_video_save_success string.
            shows(activity.window.decorView, activity.getString(R.string.edit_video_save_success))
        }
        AppTestSupport.navController(activity).popBackStack()
        (screen<ProfileFragment>(activity)).binding.logout.performClick()
        // The old password must now be refused.
        logIn(activity, "ann@example.org", "secret1")
        AppTestSupport.waitUntil { shows(activity.window.decorView, activity.getString(R.string.login_failed)) }
        // After the refusal the fragment still shows login, so logIn can retry on the same screen.
        logIn(activity, "ann@example.org", "changed2")
        profileShows(activity, "Ann Lee")
    }

    @Test
    fun formRulesKeepTheButtonOffWithTheirError() {
        val activity = AppTestSupport.launch()
        AppTestSupport.navigate(activity, R.id.profile)
        val login = screen<LoginUserFragment>(activity).binding
        login.username.type("ann@example.org")
        // Five characters is rejected and six is accepted, so the password check is expected to
        // require at least six.
        login.password.type("12345")
        assertFalse(login.login.isEnabled)
        assertEquals(activity.getString(R.string.invalid_password), login.password.error)
        login.password.type("123456")
        assertTrue(login.login.isEnabled)
        // A username of a single space counts as invalid.
        login.username.type(" ")
        assertFalse(login.login.isEnabled)
        assertEquals(activity.getString(R.string.invalid_username), login.username.error)
    }
}

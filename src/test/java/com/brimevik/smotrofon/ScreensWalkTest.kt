/*
 * Walks the app on a 360x740 dp phone from the first start and checks the layout of every screen
 * reached. The server is seeded with one user who owns one video with a poster and one course with
 * a lesson. MainActivity is launched with onboarding, and the walk moves on only through tap(),
 * which fails unless the view is shown and sized. At each screen, check() walks the view tree and
 * asserts sizes, bounds and overlaps. Screens are found through the NavHostFragment, and dialogs
 * through the activity's fragment manager.
 */
package com.brimevik.smotrofon

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.channels.contenttab.ContentFragment
import com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListFragment
import com.brimevik.smotrofon.ui.courses.coursescontenttab.CoursesContentFragment
import com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerFragment
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment
import com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentFragment
import com.brimevik.smotrofon.ui.media.list.MediaListFragment
import com.brimevik.smotrofon.ui.media.viewer.MediaViewerFragment
import com.brimevik.smotrofon.ui.user.login.LoginUserFragment
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.brimevik.smotrofon.ui.user.settings.SettingsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.ByteArrayOutputStream

/**
 * The screens on a phone of 360 by 740 dp, laid out and drawn with native graphics, followed by touch
 * from the first start: onboarding, the media feed and its viewer and comments, sign-in, the profile
 * and its settings, the tabs, a course and its viewer. On each screen every control of the app's own (a clickable view, an
 * input, a text, a filled group) must have a size, lie inside its screen's area (not under a bar, not
 * off the screen) or inside a list, scroll view or bottom sheet that brings it there, and lie under no
 * other control; each way in is taken by a touch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreensWalkTest {
    private val server: StubServer = AppTestSupport.startServer()

    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

    @Test
    fun everyControlOnTheWayFromTheStartHasRoomOnThePhone() {
        // "ann" and "secret" are what the sign-in screen is filled with later.
        val ann = server.store.addUser(mapOf("username" to "ann", "email" to "ann@example.org", "first_name" to "Ann",
            "last_name" to "Lee", "user_full_name" to "Ann Lee", "user_icon" to ""), "secret")
        val url = server.putFile("cats.mp4", ByteArray(16), "video/mp4")
        // A camera-sized poster: a picture shown at its own size would take the screen's height.
        val poster = ByteArrayOutputStream().also {
            Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The media row's user fields point at ann. Its poster is the PNG just stored, and url and
        // audio_url both hold the same stored file.
        server.store.table("media").add(mapOf(
            "title" to "Cats at home", "text" to "", "status" to 2, "poster" to server.putFile("cats.png", poster.toByteArray(), "image/png"),
            "poster_large" to "", "url" to url,
            "audio_url" to url, "type" to 1, "subtype" to 0, "duration" to 60, "date_added" to StubServer.now(),
            "views_count" to 0, "comments_count" to 0, "likes_count" to 0, "dislikes_count" to 0,
            "user_id" to ann["id"], "user_full_name" to "Ann Lee", "user_icon" to "", "user_gender" to ""))
        val course = server.store.table("courses").add(
            "user" to ann["id"], "group" to 1, "version" to 1, "sort_order" to 0, "title" to "Kotlin", "text" to "About",
            "img_poster_icon" to null, "what_learn" to "", "requirements" to "", "audience" to "", "price" to 0,
            "is_paid" to false, "is_active" to true, "is_deleted" to false, "show_times" to 0,
            "date_added" to StubServer.now(), "date_modified" to StubServer.now())
        server.store.table("video_lessons").add("course_id" to course["id"], "user" to ann["id"], "title" to "Lesson 1",
            "text" to "", "image" to "", "video_lesson" to "", "sort_order" to 1, "is_active" to true,
            "is_deleted" to false, "show_times" to 0, "date_added" to StubServer.now())
        server.store.table("user_courses").add("user" to ann["id"], "course" to course["id"], "status" to 2,
            "current_lesson_position" to 0, "is_finished" to false, "current_lesson" to null)
        activity = AppTestSupport.launch(skipOnboarding = false)

        // The onboarding screen is checked before its skip button is tapped.
        tap(screen("onboarding").findViewById(R.id.skip))
        val feed = screen<MediaListFragment>()
        // Waits for Picasso to put the loaded poster into the first recommended item, so the feed
        // is checked with its real picture size.
        AppTestSupport.waitUntil {
            feed.binding.recommendedMediaList.getChildAt(0)?.findViewById<ImageView>(R.id.poster)?.drawable is BitmapDrawable
        }
        check(feed.requireView(), "media feed")
        // The first item of the other list, recyclerView, opens the viewer as a dialog, so that
        // dialog window's decor view is what gets checked.
        tap(feed.binding.recyclerView.getChildAt(0))
        val viewer = dialog<MediaViewerFragment>()
        check(viewer.dialog!!.window!!.decorView, "media viewer")
        tap(viewer.binding.commentsBlock)
        check(dialog<CommentsListFragment>().dialog!!.window!!.decorView, "comments")
        // Closes the viewer and the comments so the next taps reach the bottom navigation in the
        // activity's window.
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }

        tap(activity.findViewById(R.id.profile))
        val login = screen<LoginUserFragment>()
        check(login.requireView(), "sign-in")
        login.binding.username.setText("ann")
        login.binding.password.setText("secret")
        tap(login.binding.login)
        val profile = screen<ProfileFragment>()
        // The username fills in once the server answers, and check() must see the filled layout.
        AppTestSupport.waitUntil { profile.binding.username.text.isNotEmpty() }
        check(profile.requireView(), "profile")
        tap(profile.binding.settings)
        check(screen<SettingsFragment>().requireView(), "settings")

        // mapOf keeps insertion order, so the courses tab comes last and is the current screen
        // read below.
        for ((item, type) in mapOf(R.id.channelsScreen to ContentFragment::class.java,
                R.id.lessonsScreen to LessonsContentFragment::class.java, R.id.coursesScreen to CoursesContentFragment::class.java)) {
            tap(activity.findViewById(item))
            AppTestSupport.waitUntil { type.isInstance(AppTestSupport.currentFragment(activity)) }
            check(AppTestSupport.currentFragment(activity)!!.requireView(), type.simpleName)
        }
        val courses = AppTestSupport.currentFragment(activity)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The one seeded course is the list's only row once it has loaded.
        AppTestSupport.waitUntil { courses.childCount == 1 }
        tap(courses.getChildAt(0))
        val page = screen<CourseLessonsListFragment>()
        val showCourse = page.requireView().findViewById<View>(R.id.showCourseButton)
        // tap() fails on a view that is not yet shown, so the test first waits for the button to
        // appear.
        AppTestSupport.waitUntil { showCourse.isShown }
        check(page.requireView(), "course")
        tap(showCourse)
        check(screen<VideoCourseViewerFragment>().requireView(), "course viewer")
    }

    private inline fun <reified F : Fragment> screen(): F {
        // as? gives null for any other screen, so a previous screen that is still showing does not
        // end the wait.
        AppTestSupport.waitUntil { (AppTestSupport.currentFragment(activity) as? F)?.view != null }
        return AppTestSupport.currentFragment(activity) as F
    }

    private fun screen(name: String): View {
        AppTestSupport.waitUntil { AppTestSupport.currentFragment(activity)?.view != null }
        return AppTestSupport.currentFragment(activity)!!.requireView().also { check(it, name) }
    }

    private inline fun <reified F : DialogFragment> dialog(): F {
        AppTestSupport.waitUntil {
            // Dialog fragments sit in the activity's manager rather than the NavHostFragment's,
            // and they count only once their view is on screen.
            activity.supportFragmentManager.fragments.any { it is F && it.view?.isShown == true }
        }
        return activity.supportFragmentManager.fragments.first { it is F } as F
    }

    /** Taps [view] where it stands; the touch must reach it (no other view in front of it takes it). */
    private fun tap(view: View) {
        // Fails with the view's name when it is hidden or has no size, since a touch there would
        // reach nothing.
        assertTrue("${name(view)} is shown", view.isShown && view.width > 0 && view.height > 0)
        AppTestSupport.tap(view)
    }

    /**
     * Each control shown in [root] (a clickable view, an input, a text, a filled group or list) has a size,
     * lies in [root]'s area or in a scrolling view, and no other control outside scrolling views lies over it.
     */
    private fun check(root: View, screen: String) {
        AppTestSupport.waitUntil { !root.isLayoutRequested }
        // Fails if no part of root is visible; otherwise area is root's visible rectangle.
        val area = Rect().also { assertTrue("$screen is on the screen", root.getGlobalVisibleRect(it)) }
        val placed = mutableListOf<Pair<View, Rect>>()
        fun walk(view: View, scrolled: Boolean) {
            if (view.visibility != View.VISIBLE) return
            // Order matters here. EditText comes before TextView so an empty input still counts.
            // Both list types come before ViewGroup, which they extend.
            val filled = when (view) {
                is EditText -> true
                is TextView -> view.text.isNotBlank()
                is RecyclerView -> (view.adapter?.itemCount ?: 0) > 0
                is AbsListView -> (view.adapter?.count ?: 0) > 0
                is ViewGroup -> (0 until view.childCount).any { view.getChildAt(it).visibility == View.VISIBLE }
                else -> false
            }
            // A bottom sheet can rest partly below the screen, so the sheet itself skips the area
            // check.
            val sheet = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior
            val scroller = sheet || view is ScrollView || view is NestedScrollView || view is RecyclerView || view is AbsListView
            // App resource ids carry 0x7f in their top byte. Views with NO_ID (-1, top byte 0xff)
            // or a framework id (top byte 0x01) are skipped, though their children are still
            // walked.
            if ((filled || view.isClickable) && view.id ushr 24 == 0x7f) {
                assertTrue("$screen: ${name(view)} has no size", view.width > 0 && view.height > 0)
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                val rect = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
                // A control inside a scroller or sheet may lie anywhere, since scrolling or
                // dragging brings it in.
                assertTrue("$screen: ${name(view)} lies outside the screen's area $area", scrolled || sheet || area.contains(rect))
                // Only leaves outside scrollers are compared, because a group always overlaps its
                // own children. Each new leaf is tested against every leaf placed earlier, and
                // Rect.intersects ignores rects that only share an edge.
                if (!scrolled && view !is ViewGroup) placed.forEach { (other, at) ->
                    assertTrue("$screen: ${name(other)} lies over ${name(view)}", !Rect.intersects(at, rect))
                }
                if (!scrolled && view !is ViewGroup) placed += view to rect
            }
            // A scroller gets its own scrolled flag from its parents, so the list or scroll view
            // itself must fit the area while its children need not.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), scrolled || scroller)
        }
        walk(root, false)
    }

    /**
     * App ids are positive and NO_ID is -1, so a view without an id is named by its class.
     */
    private fun name(view: View) = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
}

/*
 * Robolectric tests of the courses area of MainActivity against StubServer. setUp creates an
 * author and a buyer, and addCourse inserts a course by the author with two video lessons. launch
 * starts the activity with the buyer's key and id. page and list find the courses tab's current
 * pager page and a fragment's recycler. shown walks a view tree for visible text, so snackbar
 * messages can be found anywhere under the window's decor view. Each test seeds its rows before
 * launching, because the app reads them from the server once it runs.
 */
package com.brimevik.smotrofon.ui.courses

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListFragment
import com.brimevik.smotrofon.ui.courses.coursescontenttab.CoursesContentFragment
import com.brimevik.smotrofon.ui.courses.courseslist.CoursesListFragment
import com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListFragment
import com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerFragment
import com.brimevik.smotrofon.ui.media.list.MediaListFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Row
import stubserver.StubServer

/** The courses tab from MainActivity against the server replacement: lists, a course, buying it, watching it. */
@RunWith(RobolectricTestRunner::class)
class CoursesJobsTest {
    private lateinit var server: StubServer
    /**
     * author owns every course that addCourse makes, while buyer is the user the activity is
     * launched as and whose balance and user_courses rows the tests change.
     */
    private lateinit var author: Row
    private lateinit var buyer: Row

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        author = server.store.addUser(mapOf("username" to "ann", "user_full_name" to "Ann A"), "pw")
        buyer = server.store.addUser(mapOf("username" to "bob", "user_full_name" to "Bob B"), "pw")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * is_paid is derived from price, so price 0 gives a free course and 50 gives a paid one. The
     * two lessons get sort_order 1 and 2 and titles such as "Kotlin lesson 2", which the viewer
     * assertions compare against.
     */
    private fun addCourse(title: String, price: Int): Int {
        val course = server.store.table("courses").add(
            "user" to author["id"], "group" to 1, "version" to 1, "sort_order" to 0, "title" to title, "text" to "About $title",
            "img_poster_icon" to null, "what_learn" to "", "requirements" to "", "audience" to "", "price" to price,
            "is_paid" to (price > 0), "is_active" to true, "is_deleted" to false, "show_times" to 0,
            "date_added" to StubServer.now(), "date_modified" to StubServer.now()
        )
        for (n in 1..2) server.store.table("video_lessons").add(
            "course_id" to course["id"], "user" to author["id"], "title" to "$title lesson $n", "text" to "Text $n",
            "image" to "", "video_lesson" to "", "sort_order" to n, "is_active" to true, "is_deleted" to false,
            "show_times" to 0, "date_added" to StubServer.now()
        )
        // Returns the id read back from the added course row, for use as the navigation argument
        // or in user_courses rows.
        return course["id"] as Int
    }

    private fun launch(): MainActivity =
        AppTestSupport.launch(mapOf("key" to buyer["key"] as String, "user_id" to buyer["id"] as Int))

    private fun current(activity: MainActivity) = AppTestSupport.currentFragment(activity)

    /** The pager page the courses tab shows now. */
    private fun page(activity: MainActivity): Fragment? {
        val tabs = current(activity) as CoursesContentFragment
        val position = tabs.requireView().findViewById<ViewPager2>(R.id.pager).currentItem
        return tabs.childFragmentManager.findFragmentByTag("f$position")
    }

    private fun list(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Searches depth-first. A TextView matches only if its whole text is equal and isShown is
     * true, which requires it and all its ancestors to be visible. Other leaf views and empty
     * groups give false.
     */
    private fun shown(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text && root.isShown
        is ViewGroup -> (0 until root.childCount).any { shown(root.getChildAt(it), text) }
        else -> false
    }

    /**
     * Searching from the decor view covers views outside the current fragment, such as a snackbar.
     */
    private fun snackbar(activity: MainActivity, text: String) = shown(activity.window.decorView, text)

    @Test
    fun tabsSwitchAndTheChosenTabIsKeptWhenTheScreenComesBack() {
        // One free course, so the all-courses list is expected to have exactly one item before the
        // tab changes.
        addCourse("Kotlin", 0)
        val activity = launch()
        AppTestSupport.navigate(activity, R.id.coursesScreen)
        // Checks the adapter's itemCount, which does not depend on layout, instead of the laid-out
        // children.
        AppTestSupport.waitUntil { page(activity) is CoursesListFragment && list(page(activity)!!).adapter!!.itemCount == 1 }
        (current(activity)!!.requireView().findViewById<TabLayout>(R.id.tab_layout)).getTabAt(1)!!.select()
        AppTestSupport.waitUntil { page(activity) is UserCoursesListFragment }

        // Leaving for the media screen and returning must keep tab 1 selected; the page is checked
        // without selecting the tab again.
        AppTestSupport.navigate(activity, R.id.mediaScreen)
        AppTestSupport.waitUntil { current(activity) is MediaListFragment }
        AppTestSupport.navigate(activity, R.id.coursesScreen)
        AppTestSupport.waitUntil { page(activity) is UserCoursesListFragment }
    }

    @Test
    fun searchFiltersAllCoursesAndATapOpensTheCourse() {
        addCourse("Kotlin", 0)
        addCourse("Drawing", 0)
        val activity = launch()
        AppTestSupport.navigate(activity, R.id.coursesScreen)
        AppTestSupport.waitUntil { page(activity) is CoursesListFragment && list(page(activity)!!).adapter!!.itemCount == 2 }
        val coursesList = page(activity) as CoursesListFragment
        // ViewModelProvider scoped to the list fragment returns the view model instance stored for
        // that fragment. Setting the query on it skips the search field entirely.
        val viewModel = androidx.lifecycle.ViewModelProvider(coursesList)[com.brimevik.smotrofon.ui.courses.courseslist.CoursesListViewModel::class.java]
        // "kot" matches "Kotlin" but not "Drawing", so the count drops from 2 to 1, despite the
        // capital K.
        viewModel.setQuery("kot")
        // childCount is also required, so that the row exists as a view before it is clicked.
        AppTestSupport.waitUntil { list(coursesList).adapter!!.itemCount == 1 && list(coursesList).childCount == 1 }
        list(coursesList).getChildAt(0).performClick()
        AppTestSupport.waitUntil { current(activity) is CourseLessonsListFragment }
        AppTestSupport.waitUntil { shown(current(activity)!!.requireView(), "Kotlin") }
    }

    @Test
    fun aRefusedPurchaseKeepsTheLessonsClosedAndACreditedUserBuysAndWatches() {
        // A price of 50 with no credit yet: the first purchase is expected to fail with
        // buy_course_error.
        val id = addCourse("Kotlin", 50)
        val activity = launch()
        // Opens the course screen directly, passing the course id as the "id" argument.
        AppTestSupport.navigate(activity, R.id.courseLessonsListScreen, android.os.Bundle().apply { putInt("id", id) })
        AppTestSupport.waitUntil { list(current(activity)!!).childCount == 2 }
        // The root view is captured once and reused after the purchase, so these lookups rely on
        // the same view surviving the reload.
        val course = current(activity)!!.requireView()
        course.findViewById<View>(R.id.buyButton).performClick()
        AppTestSupport.waitUntil { snackbar(activity, activity.getString(R.string.buy_course_error)) }
        assertFalse(course.findViewById<View>(R.id.showCourseButton).isShown)
        // Tapping a lesson of an unbought course must show need_to_buy_course and stay on the
        // course screen.
        list(current(activity)!!).getChildAt(0).performClick()
        AppTestSupport.waitUntil { snackbar(activity, activity.getString(R.string.need_to_buy_course)) }
        assertTrue(current(activity) is CourseLessonsListFragment)

        // The credit of 50 equals the price of 50, so after the purchase the balance is 50 − 50 =
        // 0, as asserted below.
        server.credit(buyer["id"] as Int, 50)
        // The old adapter is kept, so that a new one can be recognized as the reloaded course.
        val unpaidLessons = list(current(activity)!!).adapter
        course.findViewById<View>(R.id.buyButton).performClick()
        AppTestSupport.waitUntil { course.findViewById<View>(R.id.showCourseButton).isShown }
        assertEquals(0, server.store.balance(buyer["id"] as Int))
        // The reloaded course (a new list adapter) opens its lessons: the second one starts the viewer on that lesson.
        AppTestSupport.waitUntil { list(current(activity)!!).adapter !== unpaidLessons && list(current(activity)!!).childCount == 2 }
        // Index 1 is the second lesson, so the viewer is expected to show "Kotlin lesson 2".
        list(current(activity)!!).getChildAt(1).performClick()
        AppTestSupport.waitUntil { current(activity) is VideoCourseViewerFragment }
        AppTestSupport.waitUntil { current(activity)!!.requireView().findViewById<TextView>(R.id.title).text == "Kotlin lesson 2" }
    }

    @Test
    fun myCoursesListTheBoughtCourseAndTheViewerSubscribesToItsAuthor() {
        // The user_courses row with status 2 ties the free course to the buyer, so the buyer's tab
        // is expected to list one course.
        val id = addCourse("Kotlin", 0)
        server.store.table("user_courses").add("user" to buyer["id"], "course" to id, "status" to 2,
            "current_lesson_position" to 0, "is_finished" to false, "current_lesson" to null)
        val activity = launch()
        AppTestSupport.navigate(activity, R.id.coursesScreen)
        (current(activity)!!.requireView().findViewById<TabLayout>(R.id.tab_layout)).getTabAt(1)!!.select()
        AppTestSupport.waitUntil { page(activity) is UserCoursesListFragment && list(page(activity)!!).childCount == 1 }
        list(page(activity)!!).getChildAt(0).performClick()
        // The condition waits until showCourseButton is visible, which the owned course shows,
        // before clicking it.
        AppTestSupport.waitUntil { current(activity) is CourseLessonsListFragment && current(activity)!!.requireView().findViewById<View>(R.id.showCourseButton).isShown }
        current(activity)!!.requireView().findViewById<View>(R.id.showCourseButton).performClick()
        AppTestSupport.waitUntil { current(activity) is VideoCourseViewerFragment }
        val viewer = current(activity)!!.requireView()
        AppTestSupport.waitUntil { viewer.findViewById<TextView>(R.id.title).text == "Kotlin lesson 1" }
        // Subscribes to the course author from the viewer, and waits until the button reads
        // subscribed_title.
        viewer.findViewById<View>(R.id.user_subscribe).performClick()
        AppTestSupport.waitUntil { viewer.findViewById<TextView>(R.id.user_subscribe).text == activity.getString(R.string.subscribed_title) }

        // Another screen releases the player and lets the screen sleep; coming back prepares it again.
        val screenOn = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        // screenOn tests the FLAG_KEEP_SCREEN_ON bit in the window attributes. The flag must be
        // set while the viewer is shown.
        assertTrue(screenOn())
        AppTestSupport.navigate(activity, R.id.coursesScreen)
        // This is asserted without waiting, so the flag must already be cleared when navigate
        // returns.
        assertFalse(screenOn())
        // Popping the back stack returns to the viewer, where the condition waits for the flag to
        // be set again.
        AppTestSupport.navController(activity).popBackStack()
        AppTestSupport.waitUntil { current(activity) is VideoCourseViewerFragment && screenOn() }
    }

    @Test
    fun myCoursesListsACourseBoughtMeanwhileWhenShownAgain() {
        // One owned free course, plus "Drawing" priced 50 with exactly 50 credited, so that
        // purchase succeeds.
        val owned = addCourse("Kotlin", 0)
        server.store.table("user_courses").add("user" to buyer["id"], "course" to owned, "status" to 2,
            "current_lesson_position" to 0, "is_finished" to false, "current_lesson" to null)
        val id = addCourse("Drawing", 50)
        server.credit(buyer["id"] as Int, 50)
        val activity = launch()
        AppTestSupport.navigate(activity, R.id.coursesScreen)
        (current(activity)!!.requireView().findViewById<TabLayout>(R.id.tab_layout)).getTabAt(1)!!.select()
        // Before the purchase, the buyer's tab shows only the owned course.
        AppTestSupport.waitUntil { page(activity) is UserCoursesListFragment && list(page(activity)!!).childCount == 1 }

        AppTestSupport.navigate(activity, R.id.courseLessonsListScreen, android.os.Bundle().apply { putInt("id", id) })
        // Safe calls are used because the fragment's view can be null while navigation is in
        // progress.
        AppTestSupport.waitUntil { current(activity)?.view?.findViewById<View>(R.id.buyButton)?.isShown == true }
        current(activity)!!.requireView().findViewById<View>(R.id.buyButton).performClick()
        AppTestSupport.waitUntil { current(activity)!!.requireView().findViewById<View>(R.id.showCourseButton).isShown }
        // Going back must show both courses, 1 + 1 = 2, in the already-created tab page without a
        // manual refresh.
        AppTestSupport.navController(activity).popBackStack()
        AppTestSupport.waitUntil {
            current(activity) is CoursesContentFragment && page(activity) is UserCoursesListFragment &&
                list(page(activity)!!).adapter!!.itemCount == 2
        }
    }
}

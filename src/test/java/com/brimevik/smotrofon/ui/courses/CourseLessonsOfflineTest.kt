/*
 * A Robolectric test that seeds the stub server with one course lesson of two steps, launches
 * MainActivity and drives the courses screen through its tab pager. openTab navigates to the
 * courses screen, selects a tab and returns a lookup for the pager's current page. The lookup uses
 * the "f<position>" tag that ViewPager2's fragment adapter gives its pages, so each call sees the
 * page as it is at that moment. The single test moves through the lesson list, the info screen,
 * the steps screen and the downloaded list. Each move is gated on a polled condition, because
 * every screen loads asynchronously.
 */
package com.brimevik.smotrofon.ui.courses

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.courses.coursescontenttab.CoursesContentFragment
import com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoFragment
import com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListFragment
import com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListFragment
import com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The course lessons catalogue: browse, download a lesson for offline use, step through it, find it downloaded. */
@RunWith(RobolectricTestRunner::class)
class CourseLessonsOfflineTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The server is started before any rows are added, so the store exists; tearDown stops it
        // after every test.
        server = AppTestSupport.startServer()
        // Each step row uses n as its id, step_number and sort_order. Its title and text give the
        // steps screen description, for example "Step 2\n\nDo 2" for n = 2.
        val step = { n: Int ->
            mapOf("id" to n, "step_number" to n, "title" to "Step $n", "text" to "Do $n", "tips" to "",
                "sort_order" to n, "frames_count" to 0, "image_extension" to "", "frames" to emptyList<Any>())
        }
        // The title "Circles" and text "Draw circles" are what the lesson_description string is
        // formatted with in the assertion below.
        server.store.table("courses_lessons").add(
            "id" to 5, "ident" to 55, "title" to "Circles", "text" to "Draw circles", "image" to "", "show_times" to 0,
            "date_added" to StubServer.now(), "steps" to listOf(step(1), step(2))
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun current(activity: MainActivity) = AppTestSupport.currentFragment(activity)

    /**
     * Returns a lambda instead of a fragment, because the page may not exist yet or may be
     * replaced while the pager scrolls. Calling it again re-reads currentItem.
     */
    private fun openTab(activity: MainActivity, position: Int): () -> Fragment? {
        AppTestSupport.navigate(activity, R.id.coursesScreen)
        val tabs = current(activity) as CoursesContentFragment
        tabs.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
        return {
            val pager = tabs.requireView().findViewById<ViewPager2>(R.id.pager)
            tabs.childFragmentManager.findFragmentByTag("f${pager.currentItem}")
        }
    }

    /**
     * Throws on a null fragment, so callers reach it only after a condition has confirmed the page
     * type.
     */
    private fun list(fragment: Fragment?) = fragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The page's rows once laid out; a layout skipped while the pager was still scrolling is asked again. */
    private fun rows(fragment: Fragment?) = list(fragment).apply { if (childCount == 0) requestLayout() }.childCount

    private fun text(activity: MainActivity, id: Int) =
        current(activity)!!.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun aDownloadedLessonStepsThroughAndShowsInTheDownloadedList() {
        val activity = AppTestSupport.launch()
        val page = openTab(activity, 2)
        // The && short-circuits, so rows is only reached once page() is a
        // CoursesLessonsListFragment and never null.
        AppTestSupport.waitUntil { page() is CoursesLessonsListFragment && rows(page()) == 1 }
        list(page()).getChildAt(0).performClick()
        AppTestSupport.waitUntil { current(activity) is CourseLessonInfoFragment }
        // The begin view is looked up once and then polled, and the description is checked only
        // after begin turns enabled.
        val begin = current(activity)!!.requireView().findViewById<View>(R.id.begin)
        AppTestSupport.waitUntil { begin.isEnabled }
        assertEquals(activity.getString(R.string.lesson_description, "Circles", "Draw circles"), text(activity, R.id.description))

        begin.performClick()
        AppTestSupport.waitUntil { current(activity) is CoursesLessonStepsFragment }
        // The counter is formatted with 1 and 2, meaning the first of the lesson's two steps.
        AppTestSupport.waitUntil { text(activity, R.id.steps_counter) == activity.getString(R.string.steps_counter, 1, 2) }
        current(activity)!!.requireView().findViewById<View>(R.id.next).performClick()
        AppTestSupport.waitUntil { text(activity, R.id.description) == "Step 2\n\nDo 2" }

        // Calling openTab again navigates back to the courses screen; position 3 holds the
        // downloaded lessons list.
        val downloaded = openTab(activity, 3)
        AppTestSupport.waitUntil { downloaded() is LocalCoursesLessonsListFragment && rows(downloaded()) == 1 }
        assertEquals("Circles", list(downloaded()).getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
    }
}

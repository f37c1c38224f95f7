/*
 * A Robolectric test of the lessons tab against StubServer. setUp makes a user and one lesson with
 * id 3 and two steps. It also adds another user's like and comment on that lesson, stored as rows
 * keyed by app_label, model and object_id. The test goes from the list to LessonInfoFragment,
 * likes and downloads the lesson, steps forward and back, and then checks the downloaded tab. page
 * returns null instead of throwing while the current fragment is not the tab container, so it can
 * be polled during navigation.
 */
package com.brimevik.smotrofon.ui.lessons

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.andremion.counterfab.CounterFab
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentFragment
import com.brimevik.smotrofon.ui.lessons.lessoninfo.LessonInfoFragment
import com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListFragment
import com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListFragment
import com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Row
import stubserver.StubServer

/** The lessons tab: the users strip, the lessons list, a lesson's info (like, download) and its steps. */
@RunWith(RobolectricTestRunner::class)
class LessonsJobsTest {
    private lateinit var server: StubServer
    private lateinit var user: Row

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        user = server.store.addUser(mapOf("username" to "bob", "user_full_name" to "Bob B", "user_icon" to ""), "pw")
        // Each step's title and text combine into the description "Step n\n\nDo n" that the steps
        // screen is expected to show.
        val step = { n: Int -> mapOf("id" to n, "step_number" to n, "title" to "Step $n", "text" to "Do $n", "tips" to "",
            "sort_order" to n, "frames_count" to 0, "image_extension" to "", "frames" to emptyList<Any>()) }
        // likes_count and comments_count are 0 in this row, so the counts of 1 shown later come
        // from the like and comment rows added below.
        server.store.table("lessons").add(
            "id" to 3, "ident" to 33, "title" to "Knots", "text" to "Tie knots", "likes_count" to 0, "dislikes_count" to 0,
            "comments_count" to 0, "students_count" to 0, "show_times" to 0, "image" to "", "date_added" to StubServer.now(),
            "animation_interval" to 10, "steps" to listOf(step(1), step(2))
        )
        // Another user's like and a comment, which the list counts from the stored rows.
        server.store.table("likes").add("app_label" to "lessons", "model" to "lesson", "object_id" to 3, "user_id" to 99, "user_result" to 1)
        server.store.table("comments").add("app_label" to "lessons", "model" to "lesson", "object_id" to 3, "user_id" to 99, "text" to "Nice")
    }

    @After
    fun tearDown() = server.stop()

    private fun current(activity: MainActivity) = AppTestSupport.currentFragment(activity)

    private fun page(activity: MainActivity): Fragment? {
        // The safe cast with ?: return null yields null for any other fragment, instead of
        // throwing.
        val tabs = current(activity) as? LessonsContentFragment ?: return null
        val pager = tabs.requireView().findViewById<ViewPager2>(R.id.pager)
        return tabs.childFragmentManager.findFragmentByTag("f${pager.currentItem}")
    }

    private fun list(fragment: Fragment?) = fragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    private fun view(activity: MainActivity, id: Int) = current(activity)!!.requireView().findViewById<TextView>(id)

    private fun click(activity: MainActivity, id: Int) =
        current(activity)!!.requireView().findViewById<android.view.View>(id).performClick()

    @Test
    fun aLessonIsLikedDownloadedSteppedThroughAndListedAsDownloaded() {
        val activity = AppTestSupport.launch(mapOf("key" to user["key"] as String, "user_id" to user["id"] as Int))
        AppTestSupport.navigate(activity, R.id.lessonsScreen)
        val strip = { current(activity)!!.requireView().findViewById<RecyclerView>(R.id.users_list_header) }
        // Waits for one lesson row and for one entry in the users strip at the top of the tab.
        AppTestSupport.waitUntil { page(activity) is LessonsListFragment && list(page(activity)).childCount == 1 && strip().childCount == 1 }
        list(page(activity)).getChildAt(0).performClick()
        AppTestSupport.waitUntil { current(activity) is LessonInfoFragment }

        // The other user's like makes the count 1, and the CounterFab with id youtube shows a
        // count of 1.
        assertEquals("1", view(activity, R.id.likeButton).text.toString())
        assertEquals(1, current(activity)!!.requireView().findViewById<CounterFab>(R.id.youtube).count)
        view(activity, R.id.likeButton).performClick()
        // After this user's like, the count becomes 1 + 1 = 2.
        AppTestSupport.waitUntil { view(activity, R.id.likeButton).text == "2" }
        val begin = view(activity, R.id.begin) as Button
        // Before the download, begin reads lesson_download. After the click it reads lesson_begin,
        // and the same button then opens the steps.
        assertEquals(activity.getString(R.string.lesson_download), begin.text.toString())
        begin.performClick()
        AppTestSupport.waitUntil { view(activity, R.id.begin).text == activity.getString(R.string.lesson_begin) }
        assertEquals(activity.getString(R.string.lesson_description, "Knots", "Tie knots"), view(activity, R.id.description).text.toString())

        view(activity, R.id.begin).performClick()
        AppTestSupport.waitUntil { current(activity) is StepsInfoFragment }
        // The counter is formatted with 1 and 2: the first of the lesson's two steps.
        AppTestSupport.waitUntil { view(activity, R.id.steps_counter).text == activity.getString(R.string.steps_counter, 1, 2) }
        click(activity, R.id.next)
        AppTestSupport.waitUntil { view(activity, R.id.description).text == "Step 2\n\nDo 2" }
        // The preview button goes back from step 2 to step 1.
        click(activity, R.id.preview)
        AppTestSupport.waitUntil { view(activity, R.id.description).text == "Step 1\n\nDo 1" }

        // The lessons screen is opened again, and tab 1 is expected to list the downloaded lesson
        // by its title.
        AppTestSupport.navigate(activity, R.id.lessonsScreen)
        current(activity)!!.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppTestSupport.waitUntil { page(activity) is LocalLessonsListFragment && list(page(activity)).childCount == 1 }
        assertEquals("Knots", list(page(activity)).getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
    }
}

/*
 * Robolectric tests of the comments dialog opened from a course the user owns. setUp makes a user,
 * a free course and a user_courses row, then launches signed in as that user. It opens the course
 * screen, taps comments_block, and keeps the CommentsListFragment once it is resumed in the
 * activity's fragment manager. send opens the add-comment dialog through its label, fills in the
 * text and taps send. The tests then check both the dialog's list and the stub store's comments
 * table.
 */
package com.brimevik.smotrofon.ui.lessons

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListFragment
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Row
import stubserver.StubServer

/** The comments dialog, opened from an owned course's comments block, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class CommentsDialogTest {
    private lateinit var server: StubServer
    private lateinit var user: Row
    private lateinit var activity: MainActivity
    private lateinit var dialog: CommentsListFragment

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        user = server.store.addUser(mapOf("username" to "bob", "user_full_name" to "Bob B"), "pw")
        val course = server.store.table("courses").add(
            "user" to user["id"], "group" to 1, "version" to 1, "sort_order" to 0, "title" to "Kotlin", "text" to "",
            "img_poster_icon" to null, "what_learn" to "", "requirements" to "", "audience" to "", "price" to 0,
            "is_paid" to false, "is_active" to true, "is_deleted" to false, "show_times" to 0,
            "date_added" to StubServer.now(), "date_modified" to StubServer.now()
        )
        // This row links the user to the course with status 2. The comments block is then waited
        // on until it is shown.
        server.store.table("user_courses").add("user" to user["id"], "course" to course["id"], "status" to 2)
        activity = AppTestSupport.launch(mapOf("key" to user["key"] as String, "user_id" to user["id"] as Int))
        AppTestSupport.navigate(activity, R.id.courseLessonsListScreen, Bundle().apply { putInt("id", course["id"] as Int) })
        // block is a lambda, so every call looks the view up again in the current fragment.
        val block = { AppTestSupport.currentFragment(activity)!!.requireView().findViewById<View>(R.id.comments_block) }
        AppTestSupport.waitUntil { AppTestSupport.currentFragment(activity) is CourseLessonsListFragment && block().isShown }
        block().performClick()
        // The condition waits for isResumed, so the dialog's view exists before requireView is
        // called on it.
        AppTestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is CommentsListFragment && it.isResumed } }
        dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommentsListFragment>().first()
    }

    @After
    fun tearDown() = server.stop()

    private fun send(text: String) {
        dialog.requireView().findViewById<View>(R.id.add_comment_label).performClick()
        // idle lets the label's click run its posted work, so addCommentDialog exists; the !!
        // below throws otherwise.
        AppTestSupport.idle()
        val addDialog = dialog.addCommentDialog!!
        addDialog.findViewById<TextInputEditText>(R.id.addComment)!!.setText(text)
        val send = addDialog.findViewById<ImageButton>(R.id.send)!!
        // The send button is enabled even for whitespace-only text, such as the "   " in the blank
        // test, so any refusal happens after sending.
        assertTrue(send.isEnabled)
        send.performClick()
    }

    /**
     * Unlike a visibility-aware search, this matches any TextView in the tree whose whole text is
     * equal, shown or not.
     */
    private fun shown(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text
        is android.view.ViewGroup -> (0 until root.childCount).any { shown(root.getChildAt(it), text) }
        else -> false
    }

    private fun list() = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun anAddedCommentIsListedAndARemovedOneLeavesTheList() {
        send("Nice course")
        AppTestSupport.waitUntil { list().childCount == 1 }
        assertEquals("Nice course", list().getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
        // Exactly one comments row is stored on the server for the one comment sent.
        assertEquals(1, server.store.table("comments").rows.size)

        // The row's remove button deletes the comment; the list and the table must both end up
        // empty.
        list().getChildAt(0).findViewById<View>(R.id.remove).performClick()
        AppTestSupport.waitUntil { list().adapter!!.itemCount == 0 }
        // With zero items, empty_view is shown in place of the rows.
        assertTrue(dialog.requireView().findViewById<View>(R.id.empty_view).isShown)
        assertTrue(server.store.table("comments").rows.isEmpty())
    }

    @Test
    fun aBlankCommentIsRefusedAndTheDialogStaysOpen() {
        send("   ")
        val error = activity.getString(R.string.comments_add_comment_error)
        // The search starts from the root of the dialog view's hierarchy, so the error text is
        // found anywhere under it.
        AppTestSupport.waitUntil { shown(dialog.requireView().rootView, error) }
        // After the refusal, the add dialog is still showing and nothing reached the comments
        // table.
        assertTrue(dialog.addCommentDialog!!.isShowing)
        assertTrue(server.store.table("comments").rows.isEmpty())
    }
}

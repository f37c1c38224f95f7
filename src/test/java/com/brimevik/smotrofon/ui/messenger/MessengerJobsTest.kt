/*
 * Exercises the messenger through MainActivity against StubServer: a conversation opened by deep
 * link, sending a message of one's own, a refused send, and the channels screen's counter button
 * leading to the conversation list and into a conversation. The server and the two users ann and
 * bob are property initializers, so each test instance gets its own server, which the @After
 * method stops. Incoming messages are seeded directly into the store's "messages" table. The
 * helpers texts and shows read every TextView under a view, and screen waits until a fragment of a
 * given type is current.
 */
package com.brimevik.smotrofon.ui.messenger

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.andremion.counterfab.CounterFab
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.channels.contenttab.ContentFragment
import com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListFragment
import com.brimevik.smotrofon.ui.messenger.messages.MessagesListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The messenger from MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class MessengerJobsTest {
    private val server: StubServer = AppTestSupport.startServer()
    private val me = server.store.addUser(mapOf("username" to "ann", "user_full_name" to "Ann Lee", "user_icon" to ""), "pw")
    private val bob = server.store.addUser(mapOf("username" to "bob", "user_full_name" to "Bob Stone", "user_icon" to ""), "pw")

    @After
    fun stop() = server.stop()

    /**
     * Walks the tree depth-first in child order; a row holding TextViews "Bob Stone" and "Hi Ann"
     * yields exactly those two strings, and non-text leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches the whole decor view, so text shown outside the current fragment also counts.
     */
    private fun shows(activity: MainActivity, text: String) = texts(activity.window.decorView).contains(text)

    /**
     * Waits for the fragment type only, not its view or data; callers that need content wait for
     * text afterwards.
     */
    private inline fun <reified T> screen(activity: MainActivity): T {
        AppTestSupport.waitUntil { AppTestSupport.currentFragment(activity) is T }
        return AppTestSupport.currentFragment(activity) as T
    }

    private fun conversationWithBob(key: String): Pair<MainActivity, MessagesListFragment> {
        // The user_id is always ann's, while the key varies, so the refused test can keep the
        // identity and break only the auth.
        val activity = AppTestSupport.launch(mapOf("key" to key, "user_id" to me["id"] as Int))
        AppTestSupport.navController(activity)
            .navigate(Uri.parse("messengerflow://composeMessage/?user_id=${bob["id"]}&user_fullname=Bob%20Stone"))
        return activity to screen(activity)
    }

    @Test
    fun sentMessageShowsInTheConversationAsOwn() {
        // An unread message from bob to ann, already on the server when the conversation loads.
        server.store.table("messages").add("user_from_id" to bob["id"], "user_to_id" to me["id"], "text" to "Hi Ann",
            "date_added" to StubServer.now(), "is_read" to false)
        val (activity, messages) = conversationWithBob(me["key"] as String)
        // Waiting for the seeded text means the conversation's first load is done before sending.
        AppTestSupport.waitUntil { shows(activity, "Hi Ann") }
        assertEquals("Bob Stone", activity.supportActionBar!!.title)

        messages.binding.sendMessage.setText("Hello Bob")
        messages.binding.send.performClick()
        val list = messages.binding.recyclerView
        AppTestSupport.waitUntil { texts(list).contains("Hello Bob") }
        // The input is cleared once the message has been sent.
        assertEquals("", messages.binding.sendMessage.text.toString())
        // Newest first: the own message is an "out" row, Bob's an "in" row.
        assertEquals(listOf(1, 0), (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })
    }

    @Test
    fun refusedMessageShowsTheSendError() {
        // An unknown key makes the server refuse the send.
        val (activity, messages) = conversationWithBob("no-such-key")
        messages.binding.sendMessage.setText("Hello Bob")
        messages.binding.send.performClick()
        AppTestSupport.waitUntil { shows(activity, activity.getString(R.string.messenger_send_message_error)) }
        // The refused send must store nothing.
        assertEquals(0, server.store.table("messages").rows.size)
    }

    @Test
    fun counterButtonListsConversationsAndOpensOne() {
        server.store.table("messages").add("user_from_id" to bob["id"], "user_to_id" to me["id"], "text" to "Hi Ann",
            "date_added" to StubServer.now(), "is_read" to false)
        // The launch preferences carry an inbound count of 1, which the counter button is expected
        // to show.
        val activity = AppTestSupport.launch(mapOf("key" to me["key"] as String, "user_id" to me["id"] as Int, "messages_in" to 1))
        AppTestSupport.navigate(activity, R.id.channelsScreen)
        screen<ContentFragment>(activity)
        // The counter button is looked up on the activity, not inside the fragment.
        val counter = activity.findViewById<CounterFab>(R.id.messanger)
        assertEquals(1, counter.count)
        counter.performClick()
        val contragents = screen<ContragentsListFragment>(activity)
        AppTestSupport.waitUntil { shows(activity, "Bob Stone") && shows(activity, "Hi Ann") }
        // Tapping the first row, the only conversation (bob's), opens it.
        contragents.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        screen<MessagesListFragment>(activity)
        assertEquals("Bob Stone", activity.supportActionBar!!.title)
    }
}

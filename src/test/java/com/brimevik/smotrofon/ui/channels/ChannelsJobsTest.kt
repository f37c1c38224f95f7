/*
 * Drives the channels tab and the screens it leads to in MainActivity under Robolectric, against a
 * server replacement started for each test instance and stopped after each test. Helpers seed
 * users, media and disciplines into the server store, gather the text of every TextView in the
 * window, and wait for a fragment type to become current. Each test seeds data, launches the
 * activity signed out or with a user's key and id, then navigates and taps views. It then checks
 * the shown texts, the action bar title or rows the server stored.
 */
package com.brimevik.smotrofon.ui.channels

import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.channels.content.UserContentFragment
import com.brimevik.smotrofon.ui.channels.content.subscribed.UsersSubscribedListFragment
import com.brimevik.smotrofon.ui.channels.content.subscribers.UsersSubscribersListFragment
import com.brimevik.smotrofon.ui.channels.contenttab.ContentFragment
import com.brimevik.smotrofon.ui.channels.list.ChannelsListFragment
import com.brimevik.smotrofon.ui.channels.userdiscipline.details.UserDisciplineDetailsFragment
import com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListFragment
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment
import com.brimevik.smotrofon.ui.media.viewer.MediaViewerFragment
import com.brimevik.smotrofon.ui.messenger.messages.MessagesListFragment
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The channels tab from MainActivity against the server replacement (a tall screen, so two list rows fit). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ChannelsJobsTest {
    /**
     * Created with the test instance, and JUnit makes a new instance for each test, so each test
     * gets its own server and data.
     */
    private val server: StubServer = AppTestSupport.startServer()

    @After
    fun stop() = server.stop()

    /**
     * Each user gets a one-byte icon stored on the server, and the full name is the username
     * itself, so the shown name matches the given string exactly.
     */
    private fun addUser(name: String) = server.store.addUser(
        mapOf("username" to name, "user_full_name" to name, "about" to "", "user_icon" to server.putFile("a.png", ByteArray(1))), "pw"
    )

    /**
     * Visibility is not checked, so texts of hidden views count too, gathered depth first in child
     * order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(activity: MainActivity, text: String) = texts(activity.window.decorView).contains(text)

    /**
     * Waits until the current fragment is a T, then returns it, and reified T allows the is-check
     * at run time.
     */
    private inline fun <reified T> screen(activity: MainActivity): T {
        AppTestSupport.waitUntil { AppTestSupport.currentFragment(activity) is T }
        return AppTestSupport.currentFragment(activity) as T
    }

    /**
     * Adds a row owned by the user to the given media table, copying the owner's id, name and icon
     * so the row can show who posted it.
     */
    private fun media(table: String, user: Map<String, Any?>, title: String) = server.store.table(table).add(
        "title" to title, "text" to "", "status" to 2, "poster" to "", "poster_large" to "", "url" to "", "audio_url" to "",
        "date_added" to StubServer.now(), "views_count" to 0, "comments_count" to 0, "likes_count" to 0,
        "dislikes_count" to 0, "user_id" to user["id"], "user_full_name" to user["user_full_name"],
        "user_icon" to user["user_icon"], "user_gender" to "", "type" to 1
    )

    @Test
    fun channelsTabListsServerChannelsAndOpensAChannelsAudio() {
        val ann = addUser("Ann Lee")
        addUser("Bob Stone")
        media("media", ann, "Ann's video")
        media("audio", ann, "Ann's song")
        val activity = AppTestSupport.launch()
        AppTestSupport.navigate(activity, R.id.channelsScreen)
        val content = screen<ContentFragment>(activity)
        // Switching the pager to page 1 brings up the channels list, whose rows for both users the
        // wait below expects.
        content.requireView().findViewById<ViewPager2>(R.id.pager).currentItem = 1
        AppTestSupport.waitUntil { shows(activity, "Bob Stone") && shows(activity, "Ann Lee") }
        assertEquals(activity.getString(R.string.users_tab_users), activity.supportActionBar!!.title)

        // Ann's audio chip opens her channel on the audio page, listing only her audio.
        val list = content.childFragmentManager.fragments.filterIsInstance<ChannelsListFragment>().first()
        // The first row's audio chip must open Ann's channel, as the title check below requires,
        // and the tall screen qualifier keeps both rows laid out.
        val row = list.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        row.findViewById<View>(R.id.audio_element).performClick()
        screen<UserContentFragment>(activity)
        AppTestSupport.waitUntil { shows(activity, "Ann's song") }
        assertEquals("Ann Lee", activity.supportActionBar!!.title)
        assertEquals(false, shows(activity, "Ann's video"))
    }

    @Test
    fun profileListsItsOwnSubscribersAndALikeOnAChannelsAudioIsStoredOnTheAudio() {
        val ann = addUser("Ann Lee")
        val bob = addUser("Bob Stone")
        val eve = addUser("Eve Moss")
        val song = media("audio", eve, "Eve's song")
        val subscriptions = server.store.table("subscriptions")
        subscriptions.add("user_id" to bob["id"], "other_user_id" to ann["id"], "date_added" to StubServer.now())
        subscriptions.add("user_id" to ann["id"], "other_user_id" to eve["id"], "date_added" to StubServer.now())
        // Launching with ann's key and user id signs her in, so the profile lists her own
        // subscribers and subscriptions.
        val activity = AppTestSupport.launch(mapOf("key" to ann["key"] as String, "user_id" to ann["id"] as Int))

        AppTestSupport.navigate(activity, R.id.profile)
        AppTestSupport.tap(screen<ProfileFragment>(activity).binding.subscribers)
        screen<UsersSubscribersListFragment>(activity)
        // Only bob subscribes to ann, and ann subscribes to eve, so the subscribers list shows Bob
        // but not Eve.
        AppTestSupport.waitUntil { shows(activity, "Bob Stone") }
        assertEquals(false, shows(activity, "Eve Moss"))

        // Popping back returns to the profile before its other list is opened.
        AppTestSupport.navController(activity).popBackStack()
        AppTestSupport.tap(screen<ProfileFragment>(activity).binding.subscribed)
        val subscribed = screen<UsersSubscribedListFragment>(activity)
        AppTestSupport.waitUntil { shows(activity, "Eve Moss") }
        // Eve's audio chip opens her channel on its audio page; a like on her song is stored on the audio.
        subscribed.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
            .findViewById<View>(R.id.audio_element).performClick()
        val channel = screen<UserContentFragment>(activity)
        assertEquals("Eve Moss", activity.supportActionBar!!.title)
        AppTestSupport.waitUntil { shows(activity, "Eve's song") }
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so f1 is the
        // audio page the chip opened.
        channel.childFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .getChildAt(0).findViewById<View>(R.id.poster).performClick()
        AppTestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is MediaViewerFragment && it.view != null } }
        (activity.supportFragmentManager.fragments.first { it is MediaViewerFragment } as MediaViewerFragment)
            .binding.likeButton!!.performClick()
        // The like reaches the server asynchronously, so the test waits for a row before taking
        // the single one.
        AppTestSupport.waitUntil { server.store.table("likes").rows.isNotEmpty() }
        val like = server.store.table("likes").rows.single()
        // The like is stored on model audio with the song's id as object, not on the channel.
        assertEquals(listOf("audio", song["id"]), listOf(like["model"], like["object_id"]))
    }

    /**
     * Adds a discipline with ages 1 and 2 and places 0 and 9 for the chip checks, and the row has
     * no owner name of its own.
     */
    private fun discipline(tutor: Map<String, Any?>, title: String) = server.store.table("user_disciplines").add(
        "user" to tutor["id"], "group" to 0, "is_active" to true, "is_deleted" to false, "show_times" to 0,
        "date_added" to "2024-05-01 10:00", "date_modified" to "2024-05-01 10:00", "price" to 10, "title" to title,
        "description" to "", "city" to "", "ages" to listOf(1, 2), "places" to listOf(0, 9), "experience" to 2
    )

    @Test
    fun searchedUserDisciplineShowsChipsOpensCommentsAndWritesToTheTutor() {
        val tutor = addUser("Ann & Bo #1")
        discipline(tutor, "Piano lessons")
        discipline(tutor, "Guitar lessons")
        val activity = AppTestSupport.launch(mapOf("key" to tutor["key"] as String, "user_id" to tutor["id"] as Int))
        AppTestSupport.navigate(activity, R.id.channelsScreen)
        val content = screen<ContentFragment>(activity)
        AppTestSupport.waitUntil { shows(activity, "Piano lessons") && shows(activity, "Guitar lessons") }
        // The search field is the action view of the activity's options menu, reached through
        // Robolectric's shadow, and submitting "Piano" must hide the guitar discipline.
        val search = shadowOf(activity).optionsMenu.findItem(R.id.search).actionView as SearchView
        search.setQuery("Piano", true)
        AppTestSupport.waitUntil { !shows(activity, "Guitar lessons") }
        content.childFragmentManager.fragments.filterIsInstance<UserDisciplinesListFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()

        val details = screen<UserDisciplineDetailsFragment>(activity)
        val ages = activity.resources.getStringArray(R.array.ages)
        // Age codes 1 and 2 become chips showing entries 1 and 2 of the ages array, in that order.
        assertEquals(listOf(ages[1], ages[2]), texts(details.requireView().findViewById<ChipGroup>(R.id.ages)))
        // An unknown place code shows no chip.
        assertEquals(listOf(activity.resources.getStringArray(R.array.places)[0]),
            texts(details.requireView().findViewById<ChipGroup>(R.id.places)))

        details.requireView().findViewById<View>(R.id.comments_block).performClick()
        AppTestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is CommentsListFragment } }
        val comments = activity.supportFragmentManager.fragments.filterIsInstance<CommentsListFragment>().first()
        // The comments sheet is opened for object 1, the id the first discipline added, Piano
        // lessons, is expected to carry.
        assertEquals(1, comments.requireArguments().getInt("current_object_id"))
        // Dismissing the sheet returns to the details screen so its send button can be clicked.
        comments.dismiss()

        // The tutor's name travels in the deep link intact, '&' and '#' included.
        details.requireView().findViewById<View>(R.id.send_message).performClick()
        screen<MessagesListFragment>(activity)
        assertEquals("Ann & Bo #1", activity.supportActionBar!!.title)
    }
}

/*
 * Robolectric tests of the media screen against StubServer. setUp creates a viewer and an author
 * with an uploaded icon. It publishes two videos and one audio by the author, then launches
 * MainActivity as the viewer. The helpers wait for a fragment type with a view, click and idle,
 * and force a 1080×4000 measure and layout on a RecyclerView before reading it. This makes view
 * holders exist for the positions that fit, and titles reads R.id.title from each bound holder.
 * The viewer tests share openViewer, which taps the feed's first row.
 */
package com.brimevik.smotrofon.ui.media

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.channels.content.UserContentFragment
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment
import com.brimevik.smotrofon.ui.media.list.MediaListFragment
import com.brimevik.smotrofon.ui.media.trends.MediaTrendsFragment
import com.brimevik.smotrofon.ui.media.viewer.MediaViewModel
import com.brimevik.smotrofon.ui.media.viewer.MediaViewerFragment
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

/**
 * The media screen from MainActivity against the server replacement: the feed and its pull-to-refresh,
 * search, trends and the viewer with its likes, subscription, comments, channel link and playback reports.
 */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    /**
     * key is the viewer's key, passed to launch and to fetchSetMediaTiming.
     */
    private lateinit var key: String
    private lateinit var author: Row

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        val viewer = server.store.addUser(mapOf("username" to "viewer", "first_name" to "Vi"), "pw")
        key = viewer["key"] as String
        // The value from putFile becomes the author's user_icon, which publish copies into every
        // published row.
        author = server.store.addUser(mapOf("username" to "author", "user_full_name" to "Ann Author",
            "user_icon" to server.putFile("ann.png", ByteArray(8), "image/png")), "pw")
        // Published in this order, the feed is expected to list "Dogs outside" before "Cats at
        // home". The media row with id 2 is "Dogs outside", which the viewer assertions rely on.
        publish("media", "Cats at home")
        publish("media", "Dogs outside")
        publish("audio", "Morning song")
        activity = AppTestSupport.launch(mapOf("key" to key, "user_id" to viewer["id"] as Int))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun feedShowsServerMediaAndSwitchesToAudio() {
        val list = await<MediaListFragment>()
        AppTestSupport.waitUntil { titles(list, R.id.recyclerView) == listOf("Dogs outside", "Cats at home") }
        // The recommended list is expected to hold the two videos.
        AppTestSupport.waitUntil { rows(list, R.id.recommendedMediaList) == 2 }
        // The audio button switches the feed to the audio table's single row.
        click(list, R.id.audio_button)
        AppTestSupport.waitUntil { titles(list, R.id.recyclerView) == listOf("Morning song") }
    }

    @Test
    fun pullingTheFeedDownShowsAVideoAddedMeanwhile() {
        val list = await<MediaListFragment>()
        AppTestSupport.waitUntil { rows(list, R.id.recyclerView) == 2 }
        publish("media", "Birds in spring")
        // The drag is dispatched to a laid-out layout, so its height is checked first.
        assertTrue(list.binding.swipeRefreshLayout.height > 0)
        // The new video is published after the feed loaded, so its title can only appear through
        // the refresh.
        pullDown(list.binding.swipeRefreshLayout)
        AppTestSupport.waitUntil { "Birds in spring" in titles(list, R.id.recyclerView) }
    }

    @Test
    fun searchSuggestsTitlesAndNarrowsTheFeed() {
        val list = await<MediaListFragment>()
        AppTestSupport.waitUntil { rows(list, R.id.recyclerView) == 2 }
        click(list, R.id.search_button)
        val search = list.requireView().findViewById<SearchView>(R.id.search)
        // submit = false only types the query, so only the suggestions update until one is picked.
        search.setQuery("cat", false)
        val suggestions = list.requireView().findViewById<ListView>(R.id.suggestions)
        // "cat" matches only "Cats at home", so exactly one suggestion is expected.
        AppTestSupport.waitUntil { suggestions.visibility == View.VISIBLE && suggestions.adapter.count == 1 }
        assertEquals("Cats at home", suggestions.adapter.getItem(0))
        // Picking suggestion 0 narrows the feed to that title and hides the suggestions.
        suggestions.performItemClick(null, 0, 0)
        AppTestSupport.waitUntil { titles(list, R.id.recyclerView) == listOf("Cats at home") }
        assertFalse(suggestions.visibility == View.VISIBLE)
    }

    @Test
    fun trendsShowTodaysVideos() {
        click(await<MediaListFragment>(), R.id.media_trends_button)
        val trends = await<MediaTrendsFragment>()
        // Both the day and the year lists are expected to hold the two videos, which were added
        // with the current time.
        AppTestSupport.waitUntil { rows(trends, R.id.dayMediaTrendsList) == 2 && rows(trends, R.id.yearMediaTrendsList) == 2 }
        assertEquals(View.VISIBLE, trends.requireView().findViewById<View>(R.id.trends_day_title).visibility)
    }

    @Test
    fun viewerPlaysMediaListsRelatedAndCountsLikeAndSubscription() {
        val viewer = openViewer()
        assertEquals("Dogs outside", viewer.binding.title.text.toString())
        // The player's current item URI must equal the url stored for media row 2, the video that
        // was tapped.
        assertEquals(server.store.table("media").get(2)!!["url"],
            viewer.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The related list holds one item, 2 − 1, the other video besides the one playing.
        AppTestSupport.waitUntil { viewer.binding.recyclerView.adapter!!.itemCount == 1 }

        viewer.binding.likeButton!!.performClick()
        AppTestSupport.waitUntil { viewer.binding.likeButton!!.text == activity.getString(R.string.likes_title, "1") }
        // The stored like has user_result 1, and the button shows likes_title formatted with "1".
        assertEquals(1, server.store.table("likes").rows.single()["user_result"])

        viewer.binding.userSubscribe.performClick()
        AppTestSupport.waitUntil { viewer.binding.userSubscribe.text == activity.getString(R.string.subscribed_title) }
        // subscribedList holds the author's id, and the subscriptions row points at the author as
        // other_user_id.
        assertEquals(listOf(author["id"]), viewer.subscribedList)
        assertEquals(author["id"], server.store.table("subscriptions").rows.single()["other_user_id"])
        // A second tap unsubscribes, leaving no subscriptions rows.
        viewer.binding.userSubscribe.performClick()
        AppTestSupport.waitUntil { viewer.binding.userSubscribe.text == activity.getString(R.string.subscribe_title) }
        assertEquals(0, server.store.table("subscriptions").rows.size)
    }

    @Test
    fun viewerReportsPlaybackPositionOfTheSelectedMedia() {
        openViewer()
        // The activity-scoped MediaViewModel is called directly; the stored row is expected to
        // carry media id 2, the media the viewer opened.
        ViewModelProvider(activity)[MediaViewModel::class.java].fetchSetMediaTiming(key, false, 12.5f)
        val timing = server.store.table("media_timing").rows
        AppTestSupport.waitUntil { timing.size == 1 }
        // The stored row carries media_id 2, current_time 12.5f and is_finished false, as passed
        // above.
        assertEquals(listOf(2, 12.5f, false), listOf(timing[0]["media_id"], timing[0]["current_time"], timing[0]["is_finished"]))
    }

    @Test
    fun viewerOpensCommentsAndTheAuthorsChannel() {
        val viewer = openViewer()
        // The comments dialog is opened and then dismissed, and idle lets the dismissal finish
        // before the channel link is tapped.
        viewer.binding.commentsBlock.performClick()
        AppTestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is CommentsListFragment } }
        (activity.supportFragmentManager.fragments.first { it is CommentsListFragment } as CommentsListFragment).dismiss()
        AppTestSupport.idle()

        // The author link replaces the viewer with UserContentFragment, so no MediaViewerFragment
        // remains.
        viewer.binding.userContainer.performClick()
        await<UserContentFragment>()
        assertFalse(activity.supportFragmentManager.fragments.any { it is MediaViewerFragment })
        // The activity-scoped UserContentViewModel is expected to hold the author's id and full
        // name.
        val channel = ViewModelProvider(activity)[UserContentViewModel::class.java]
        assertEquals(listOf(author["id"], "Ann Author"), listOf(channel.currentUser, channel.userFullName))
    }

    // ---- helpers ----

    /** A published row of MyContentRoutes' tables ("media" videos, "audio") by the author. */
    private fun publish(table: String, title: String) {
        // Every published row gets its own stored file, and both url and audio_url point to it.
        val url = server.putFile("$title.bin", ByteArray(16), "video/mp4")
        server.store.table(table).add(mapOf(
            "title" to title, "text" to "", "status" to 2, "poster" to "", "poster_large" to "", "url" to url,
            "audio_url" to url, "type" to 1, "subtype" to 0, "duration" to 60, "date_added" to StubServer.now(),
            "views_count" to 0, "comments_count" to 0, "likes_count" to 0, "dislikes_count" to 0,
            "user_id" to author["id"], "user_full_name" to "Ann Author", "user_icon" to author["user_icon"], "user_gender" to ""
        ))
    }

    /** Taps the feed's first video ("Dogs outside") and returns the viewer dialog. */
    private fun openViewer(): MediaViewerFragment {
        // Waits for both rows, so that row 0, "Dogs outside", exists before it is tapped.
        val list = await<MediaListFragment>()
        AppTestSupport.waitUntil { rows(list, R.id.recyclerView) == 2 }
        row(list, R.id.recyclerView, 0).performClick()
        // Waits until the viewer has a view, so its binding can be used by the caller.
        AppTestSupport.waitUntil {
            (activity.supportFragmentManager.fragments.firstOrNull { it is MediaViewerFragment } as MediaViewerFragment?)
                ?.view != null
        }
        return activity.supportFragmentManager.fragments.first { it is MediaViewerFragment } as MediaViewerFragment
    }

    /**
     * Drags the feed down as a finger does. On a device the spinner's animation then ends in a drawn
     * frame, which starts the refresh; Robolectric draws no frames, so that end is called here.
     */
    private fun pullDown(layout: SwipeRefreshLayout) {
        // All events share one down time. y goes 0 → 50 → 400 and is released at 400, a 400 px
        // drag at x = 10.
        val time = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 50f,
                MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0))
        }
        // The spinner is taken as the first child of the layout that is not the RecyclerView.
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it !is RecyclerView }
        // getDeclaredMethod on View finds the protected onAnimationEnd, and isAccessible must be
        // set before invoking it.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    private inline fun <reified F : Fragment> await(): F {
        // The safe cast yields null for any other fragment type, so the condition keeps waiting
        // until an F with a view is current.
        AppTestSupport.waitUntil { (AppTestSupport.currentFragment(activity) as? F)?.view != null }
        return AppTestSupport.currentFragment(activity) as F
    }

    /**
     * idle after the click lets posted work run before the caller checks the result.
     */
    private fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        AppTestSupport.idle()
    }

    /**
     * Exact measure specs and a fixed layout create child views without a drawn frame; only
     * positions within the 4000 px height get holders.
     */
    private fun recycler(fragment: Fragment, id: Int): RecyclerView =
        fragment.requireView().findViewById<RecyclerView>(id).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }

    /**
     * Returns 0 when the recycler has no adapter yet.
     */
    private fun rows(fragment: Fragment, id: Int) = recycler(fragment, id).adapter?.itemCount ?: 0

    /**
     * The !! throws if the position has no bound holder inside the forced 1080×4000 layout.
     */
    private fun row(fragment: Fragment, id: Int, position: Int): View =
        recycler(fragment, id).findViewHolderForAdapterPosition(position)!!.itemView

    private fun titles(fragment: Fragment, id: Int): List<String> {
        val recycler = recycler(fragment, id)
        // mapNotNull drops positions without a bound holder or a title view, so the list can be
        // shorter than itemCount and equality checks keep waiting.
        return (0 until (recycler.adapter?.itemCount ?: 0)).mapNotNull {
            recycler.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.title)?.text?.toString()
        }
    }
}

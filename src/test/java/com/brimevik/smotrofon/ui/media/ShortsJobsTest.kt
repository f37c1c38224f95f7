/*
 * Drives the shorts flow through MainActivity against StubServer: the recorder is opened from the
 * media list, permissions are granted, a finished recording leads to the filter screen, and the
 * filtered clip goes to the upload form and then to the server. setUp starts a new server for each
 * test, adds one user whose key the launched activity receives, and registers LocalMedia so that
 * content Uris under "media" resolve to file paths. Every step goes through await, click or type,
 * which wait on AppTestSupport until the next fragment has a view or the main looper is idle.
 * Results are then read back from the files on disk and from the server's store.
 */
package com.brimevik.smotrofon.ui.media

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.camera.video.finalizedRecording
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.media.list.MediaListFragment
import com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoFragment
import com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoFragmentArgs
import com.brimevik.smotrofon.ui.shorts.capture.CaptureFragment
import com.brimevik.smotrofon.ui.shorts.capture.PermissionsFragment
import com.brimevik.smotrofon.ui.shorts.editvideo.EditVideoFragment
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import stubserver.StubServer

/**
 * Shorts from the media screen: record (the camera's finished recording stands in for a device),
 * apply a filter, upload with a poster and a title.
 */
@RunWith(RobolectricTestRunner::class)
class ShortsJobsTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    private lateinit var key: String
    /**
     * The clip is 300,000 bytes in the app's cache dir, written on first use and shared by every
     * step of one test; the rendered copy and the uploaded file are compared byte for byte against
     * it.
     */
    private val clip: File by lazy {
        File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(300_000) { (it % 97).toByte() }) }
    }

    @Before
    fun setUp() {
        // A new server per test, stopped in tearDown, so rows and files from one test never reach
        // another.
        server = AppTestSupport.startServer()
        // The returned row's "key" is the auth value that launch puts into the activity's
        // preferences; refusedUploadShowsItsErrorText passes an unknown key instead.
        key = server.store.addUser(mapOf("username" to "author", "first_name" to "Ann"), "pw")["key"] as String
        // Registers LocalMedia under the "media" authority, the one that LocalMedia.uri builds, so
        // the screens' content queries and inserts reach it.
        Robolectric.setupContentProvider(LocalMedia::class.java, "media")
        // The render is read back by listing Movies, so the folder must exist before the filter
        // screen writes there; Pictures is prepared the same way.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).mkdirs()
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun recordingAsksPermissionsThenFinishedRecordingOpensTheFilterScreen() {
        activity = AppTestSupport.launch(mapOf("key" to key))
        click(await<MediaListFragment>(), R.id.add_shorts)
        // Waits only for the fragment type; the permission request that PermissionsFragment issues
        // is read back below.
        AppTestSupport.waitUntil { AppTestSupport.currentFragment(activity) is PermissionsFragment }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Granting through the application shadow makes later permission checks pass, but the
        // pending request still needs an answer, which is delivered by hand below.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val request = shadowOf(activity).lastRequestedPermission
        // The result carries one PERMISSION_GRANTED per requested permission, so its array length
        // always matches the request's.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val capture = await<CaptureFragment>()

        val uri = LocalMedia.uri(clip)
        // The capture listener receives a finished-recording event carrying the clip's content
        // Uri, as at the end of a take; this is what should move the app on to the filter screen.
        capture.captureListener.accept(finalizedRecording(uri))
        val edit = await<EditVideoFragment>()
        // The filter screen must receive exactly the recorded Uri under its "uri" argument.
        assertEquals(uri, edit.requireArguments().getParcelable<Uri>("uri"))
    }

    @Test
    fun filterRendersTheClipAndDoneOpensTheUploadForm() {
        activity = AppTestSupport.launch(mapOf("key" to key))
        // Navigating straight to the filter screen with a content Uri skips recording.
        AppTestSupport.navigate(activity, R.id.editVideoScreen, bundleOf("uri" to LocalMedia.uri(clip)))
        val edit = await<EditVideoFragment>()
        click(edit, R.id.effect_1)
        // The progress view hides once the effect has finished rendering; the rendered file is
        // read only after that.
        AppTestSupport.waitUntil { edit.requireView().findViewById<View>(R.id.progress).visibility != View.VISIBLE }
        // single() fails unless the render left exactly one file in Movies.
        val rendered = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles()!!.single()
        // The output is expected to hold the same bytes as the input clip.
        assertArrayEquals(clip.readBytes(), rendered.readBytes())

        click(edit, R.id.done)
        val add = await<AddShortVideoFragment>()
        // LocalMedia.insert answers with a Uri whose "path" is the inserted DATA value, so this
        // checks that the form got the file the render wrote.
        assertEquals(rendered.path, AddShortVideoFragmentArgs.fromBundle(add.requireArguments()).uri.getQueryParameter("path"))
    }

    @Test
    fun uploadNeedsATitleThenEndsWithTheShortOnTheServer() {
        val add = openUploadForm(key)
        // A title of spaces only counts as empty: the layout shows the invalid-title error and
        // save stays disabled.
        type(add, "  ")
        assertEquals(add.getString(R.string.edit_video_invalid_title), add.requireView().findViewById<TextInputLayout>(R.id.titleLayout).error)
        assertFalse(add.requireView().findViewById<View>(R.id.save).isEnabled)
        type(add, "My short")
        click(add, R.id.save)

        // The form leaves 300 ms after its success message.
        AppTestSupport.waitUntil {
            // The clock advances in 100 ms steps, so the form's 300 ms delayed exit fires within a
            // few passes of the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (AppTestSupport.currentFragment(activity) as? MediaListFragment)?.view != null
        }
        // Exactly one media row must exist after a single save.
        val short = server.store.table("media").rows.single()
        // Title, text, subtype 1 and status 2 are the values this flow is expected to store for a
        // short.
        assertEquals(listOf("My short", "SHORT VIDEO", 1, 2), listOf(short["title"], short["text"], short["subtype"], short["status"]))
        // The uploaded file is looked up by the row's url and must equal the clip.
        assertArrayEquals(clip.readBytes(), server.fileBytes(short["url"] as String))
        // The poster comes from the frame registered in openUploadForm; an empty value means no
        // poster was sent.
        assertFalse((short["poster"] as String).isEmpty())
    }

    @Test
    fun refusedUploadShowsItsErrorText() {
        // The store knows no user with this key, so the upload is refused.
        val add = openUploadForm("not-a-key")
        type(add, "My short")
        click(add, R.id.save)
        val status = add.requireView().findViewById<TextView>(R.id.video_loading_status)
        AppTestSupport.waitUntil { status.text == add.getString(R.string.video_to_upload_loading_error) }
        // A refused upload must leave no media row behind.
        assertEquals(0, server.store.table("media").rows.size)
    }

    // ---- helpers ----

    private fun openUploadForm(userKey: String): AddShortVideoFragment {
        // Registers an 8×8 bitmap as the clip's frame at time 1, so frame extraction for the
        // poster has an image to return.
        ShadowMediaMetadataRetriever.addFrame(clip.path, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        activity = AppTestSupport.launch(mapOf("key" to userKey))
        // The form is opened with a file Uri, not a LocalMedia content Uri.
        AppTestSupport.navigate(activity, R.id.addShortVideoScreen, bundleOf("uri" to Uri.fromFile(clip)))
        return await()
    }

    /**
     * Waits for both the fragment type and its created view, so the unchecked cast that follows
     * and any later requireView calls cannot fail.
     */
    private inline fun <reified F : Fragment> await(): F {
        AppTestSupport.waitUntil { (AppTestSupport.currentFragment(activity) as? F)?.view != null }
        return AppTestSupport.currentFragment(activity) as F
    }

    private fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        // Idling runs the work the click posted before the test moves on.
        AppTestSupport.idle()
    }

    private fun type(fragment: Fragment, text: String) {
        // Always writes into R.id.title; idling lets the form's text watcher validate before the
        // assertions.
        fragment.requireView().findViewById<EditText>(R.id.title).setText(text)
        AppTestSupport.idle()
    }
}

/**
 * The device's MediaStore as far as the shorts screens use it: a row's DATA column is the file path
 * its Uri carries; an insert answers with a Uri carrying the inserted DATA path.
 */
class LocalMedia : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(uri.getQueryParameter("path"))) }
    /**
     * Every Uri reports itself as an MP4 video.
     */
    override fun getType(uri: Uri): String? = "video/mp4"
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        uri.buildUpon().appendQueryParameter("path", values?.getAsString("_data")).build()
    /**
     * Deletes and updates touch nothing and report 0 rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Puts the file's path into the "path" query of a content Uri under the "media" authority,
         * where query reads it back.
         */
        fun uri(file: File): Uri = Uri.parse("content://media/external/video/media/1?path=${file.path}")
    }
}

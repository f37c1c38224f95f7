/*
 * Drives the app's profile content screens end to end under Robolectric against a StubServer
 * started for each test, then checks both what the screens show and the rows the server stored.
 * Each test launches MainActivity with the user's key and id through open, waits for the expected
 * fragment with await, and then acts through small helpers. These helpers find views in the
 * current fragment and idle the main looper after every action. File pickers are answered by pick,
 * which hands back a content Uri that PickedFiles resolves to a temp file made by file or png.
 * Server state is seeded and read directly through server.store tables and polled with waitUntil,
 * because uploads and saves finish asynchronously.
 */
package com.brimevik.smotrofon.ui.user

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.AppTestSupport
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.ProfileCourseLessonEditData
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.remote.CourseLessonVideoRemoteDataSource
import com.brimevik.smotrofon.data.repositories.CourseLessonVideoRepository
import com.brimevik.smotrofon.di.NetworkModule
import com.brimevik.smotrofon.ui.MainActivity
import com.brimevik.smotrofon.ui.user.audio.add.AddAudioFragment
import com.brimevik.smotrofon.ui.user.audio.edit.EditAudioFragment
import com.brimevik.smotrofon.ui.user.audio.list.ProfileAudioListFragment
import com.brimevik.smotrofon.ui.user.course.add.AddCourseFragment
import com.brimevik.smotrofon.ui.user.course.edit.EditCourseFragment
import com.brimevik.smotrofon.ui.user.course.list.ProfileCoursesListFragment
import com.brimevik.smotrofon.ui.user.discipline.add.AddUserDisciplineFragment
import com.brimevik.smotrofon.ui.user.discipline.edit.EditUserDisciplineFragment
import com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListFragment
import com.brimevik.smotrofon.ui.user.lesson.add.video.AddVideoLessonFragment
import com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonFragment
import com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonViewModel
import com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListFragment
import com.brimevik.smotrofon.ui.user.video.add.AddVideoFragment
import com.brimevik.smotrofon.ui.user.video.edit.EditVideoFragment
import com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListFragment
import com.google.android.material.chip.ChipGroup
import com.squareup.picasso.Picasso
import java.io.File
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Row
import stubserver.StubServer

/**
 * The profile's content screens from MainActivity against the server replacement: my videos, audio,
 * courses, a course's video lessons and my disciplines, each added, listed, edited and removed.
 */
@RunWith(RobolectricTestRunner::class)
class MyContentTest {
    /**
     * A fresh server per test, started in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    /**
     * Key and id of the user the store creates; open passes both to the activity, and addCourse
     * sends the key as the Authorization header.
     */
    private lateinit var key: String
    private var userId = 0

    @Before
    fun setUp() {
        // Started first, because the user row and the icon file below live in this server's store.
        server = AppTestSupport.startServer()
        // The icon is a real PNG stored on the server; the value putFile gives back becomes the
        // user's user_icon field.
        val user = server.store.addUser(mapOf("username" to "author", "first_name" to "Ann",
            "user_icon" to server.putFile("ann.png", File(png()).readBytes(), "image/png")), "pw")
        // The casts fail the test at once if the store hands back other types for key or id.
        key = user["key"] as String
        userId = user["id"] as Int
        // Granting the media permissions up front lets the screens' permission checks pass with no
        // runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers PickedFiles under the authority that pick builds its Uris with, so queries on
        // picked Uris reach it.
        Robolectric.setupContentProvider(PickedFiles::class.java, "mycontent.test")
        // Picasso finds its context through PicassoProvider, which the app's hand-written manifest lacks.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        // mkdirs returns false without failing when the directory already exists.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
    }

    /**
     * Stops this test's server; setUp starts a new one before the next test.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * The byte count checked after saving shows that the server joined the uploaded chunks back
     * into one file of exactly 5,000,000 bytes.
     */
    @Test
    fun videoUploadedInChunksIsListedEditedAndRemoved() {
        open(R.id.profileVideoListScreen)
        await<ProfileVideoListFragment>()
        click(R.id.addVideo)
        await<AddVideoFragment>()
        click(R.id.addVideoButton)
        pick(file("clip.mp4", 5_000_000))
        // The upload runs asynchronously, so the test waits on the stored media row before typing
        // title and text.
        AppTestSupport.waitUntil { media().firstOrNull()?.get("status") == 2 }
        type(R.id.title, "My clip")
        type(R.id.text, "About it")
        // Seeded before save, so the list that opens afterwards already shows one like and one
        // comment.
        likeAndComment("video", media()[0]["id"])
        click(R.id.save)
        val list = await<ProfileVideoListFragment>()
        // The two counters are read from the first row's views once that row has been laid out.
        assertEquals(listOf("1/0", "1"), listOf(rowText(list, R.id.likesCounter), rowText(list, R.id.commentsCounter)))
        // A refresh (as the swipe does) shows a changed counter of the same video.
        server.store.table("comments").add("app_label" to "media", "model" to "video", "object_id" to media()[0]["id"], "user_id" to 99, "text" to "More")
        (list.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as PagingDataAdapter<*, *>).refresh()
        // refresh reloads asynchronously, so this polls the bound row until the counter reflects
        // both seeded comments, "Nice" and "More".
        AppTestSupport.waitUntil { rowText(list, R.id.commentsCounter) == "2" }
        // fileBytes is asserted non-null with !!, so an unknown url fails the test with a
        // NullPointerException.
        assertEquals(5_000_000, server.fileBytes(media()[0]["url"] as String)!!.size)
        assertEquals("My clip", media()[0]["title"])

        // Tapping edit on the first row opens EditVideoFragment with the saved title.
        rowButton(list, R.id.editButton)
        val edit = await<EditVideoFragment>()
        assertEquals("My clip", text(edit, R.id.title))
        type(R.id.title, "Renamed")
        click(R.id.save)
        AppTestSupport.waitUntil { media()[0]["title"] == "Renamed" }

        // The edit save is confirmed on the server row; the test then pops back to the list
        // itself.
        AppTestSupport.navController(activity).popBackStack()
        rowButton(await<ProfileVideoListFragment>(), R.id.removeButton)
        confirmDialog()
        // Removal counts as done only when the table is empty and the list reference taken earlier
        // shows no rows.
        AppTestSupport.waitUntil { media().isEmpty() && rows(list) == 0 }
    }

    @Test
    fun audioUploadedIsListedEditedAndRemoved() {
        // The request log names the Authorization header but never shows the user's key.
        val log = StringBuilder()
        // OkHttp's default platform logger writes through the java.util.logging logger named after
        // OkHttpClient's class, so this handler receives the app's request log.
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        // Only the StringBuilder holds output, so flush and close have nothing to do.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { log.appendLine(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        // Attached before the first request so the whole run is captured; it is removed before the
        // assertion so later tests do not append to it.
        okHttpLog.addHandler(handler)
        open(R.id.profileAudioListScreen)
        await<ProfileAudioListFragment>()
        click(R.id.addAudio)
        await<AddAudioFragment>()
        click(R.id.addAudioButton)
        pick(file("song.mp3", 10_000))
        AppTestSupport.waitUntil { audio().firstOrNull()?.get("status") == 2 }
        type(R.id.title, "Song")
        type(R.id.text, "Words")
        likeAndComment("audio", audio()[0]["id"])
        click(R.id.save)
        val list = await<ProfileAudioListFragment>()
        assertEquals(listOf("1/0", "1"), listOf(rowText(list, R.id.likesCounter), rowText(list, R.id.commentsCounter)))

        rowButton(list, R.id.editButton)
        assertEquals("Song", text(await<EditAudioFragment>(), R.id.title))
        // A picked image without a file path changes nothing.
        click(R.id.editButton)
        // With null, pick builds the Uri without a path parameter, so PickedFiles answers with a
        // null _data value.
        pick(null)
        type(R.id.title, "Song 2")
        click(R.id.save)
        AppTestSupport.waitUntil { audio()[0]["title"] == "Song 2" }

        AppTestSupport.navController(activity).popBackStack()
        rowButton(await<ProfileAudioListFragment>(), R.id.removeButton)
        confirmDialog()
        AppTestSupport.waitUntil { audio().isEmpty() }
        okHttpLog.removeHandler(handler)
        // Passes only if some logged line names the header and no line contains the raw key.
        assertTrue(log.contains("Authorization: ") && !log.contains(key))
    }

    @Test
    fun courseAddedWithGroupShowsInMyCoursesOpensForEditAndIsRemoved() {
        open(R.id.profileCoursesListScreen)
        await<ProfileCoursesListFragment>()
        click(R.id.addCourse)
        val add = await<AddCourseFragment>()
        // A single space is typed so the title counts as blank; the error appears on titleLayout
        // while typing, before any save.
        type(R.id.title, " ")
        assertEquals(add.getString(R.string.add_course_invalid_title), error(add, R.id.titleLayout))
        // Index 1 of the sheet ends up stored as group 2, as the course assertion below expects.
        pickGroup(R.id.coursesList, 1)
        type(R.id.title, "Kotlin")
        type(R.id.description, "From zero")
        type(R.id.whatToLearn, "Types")
        type(R.id.requirements, "None")
        type(R.id.audience, "All")
        check(R.id.isPaid)
        type(R.id.price, "50")
        // Unchecking the group leaves the form without one.
        pickGroup(R.id.coursesList, 1)
        // Read directly, because click waits until a view is enabled and would stall on a disabled
        // save button.
        assertEquals(false, view(R.id.save).isEnabled)
        // Tapping the same group again restores it, which enables save.
        pickGroup(R.id.coursesList, 1)
        click(R.id.save)
        // The poster card becoming visible is what marks the first save as done.
        AppTestSupport.waitUntil { add.requireView().findViewById<View>(R.id.posterCard).visibility == View.VISIBLE }
        // single() fails if the save created no course or more than one.
        val course = server.store.table("courses").rows.single()
        assertEquals(listOf("Kotlin", true, 50, 2), listOf(course["title"], course["is_paid"], course["price"], course["group"]))
        // A refused save in between keeps the saved course: the next save updates it.
        type(R.id.price, "-5")
        // The server refuses the negative price, and the screen reports the refusal with the
        // save-error string.
        click(R.id.save)
        // shows walks the whole window's view tree, so the message is found wherever it is
        // attached.
        AppTestSupport.waitUntil { shows(activity.window.decorView, add.getString(R.string.edit_video_save_error)) }
        type(R.id.price, "60")
        click(R.id.save)
        // course was read once above; this waits on that same Row object's price.
        AppTestSupport.waitUntil { course["price"] == 60 }
        // Still one course, so the retried save updated the course rather than adding a second
        // one.
        assertEquals(1, server.store.table("courses").rows.size)
        click(R.id.addPosterButton)
        pick(png())
        // The poster upload is done once the course's poster field holds a value.
        AppTestSupport.waitUntil { course["img_poster_icon"].toString().isNotEmpty() }

        AppTestSupport.navController(activity).popBackStack()
        val list = await<ProfileCoursesListFragment>()
        AppTestSupport.waitUntil { rows(list) == 1 }
        rowButton(list, R.id.editButton)
        val edit = await<EditCourseFragment>()
        AppTestSupport.waitUntil { text(edit, R.id.title) == "Kotlin" }
        // The edit form restores the price as text and shows the group's title from the store.
        assertEquals(listOf("60", "Languages"), listOf(text(edit, R.id.price), text(edit, R.id.title_courses)))
        type(R.id.title, "Kotlin 2")
        click(R.id.save)
        AppTestSupport.waitUntil { course["title"] == "Kotlin 2" }

        AppTestSupport.navController(activity).popBackStack()
        rowButton(await<ProfileCoursesListFragment>(), R.id.removeButton)
        confirmDialog()
        // Removal leaves the course row in place and only sets is_deleted.
        AppTestSupport.waitUntil { course["is_deleted"] == true }
    }

    @Test
    fun videoLessonUploadEndsWithPosteredLessonInCourseList() {
        // The course is made through the server endpoint, so this test starts on the lessons list
        // of an existing course.
        val courseId = addCourse()
        // With a course id, open also passes lessons_count 0 in the bundle.
        open(R.id.profileCourseLessonsListScreen, courseId)
        await<ProfileLessonsListFragment>()
        click(R.id.addVideo)
        await<AddVideoLessonFragment>()
        // The poster is picked before the video, and the lesson row must end up with both.
        click(R.id.addPosterButton)
        pick(png())
        click(R.id.addVideoButton)
        pick(file("lesson.mp4", 4_500_000))
        // lessons is read once; the waits below poll that same list, and firstOrNull stays null
        // until the upload creates a row.
        val lessons = server.store.table("video_lessons").rows
        AppTestSupport.waitUntil { lessons.firstOrNull()?.get("image")?.toString()?.isNotEmpty() == true }
        // The stored video must keep every one of the 4,500,000 bytes.
        assertEquals(4_500_000, server.fileBytes(lessons[0]["video_lesson"] as String)!!.size)
        type(R.id.title, "First")
        type(R.id.text, "Intro")
        // The lesson is made active here, so the edit screen later counts it among the course's
        // active lessons.
        check(R.id.isActive)
        click(R.id.save)
        AppTestSupport.waitUntil { lessons[0]["title"] == "First" && lessons[0]["is_active"] == true }

        AppTestSupport.navController(activity).popBackStack()
        val list = await<ProfileLessonsListFragment>()
        AppTestSupport.waitUntil { rows(list) == 1 }
        rowButton(list, R.id.editButton)
        val edit = await<EditVideoLessonFragment>()
        assertEquals("First", text(edit, R.id.title))
        // The course's one active lesson: one sort-order circle from the list's lessons_count.
        assertEquals(1, edit.requireView().findViewById<ViewGroup>(R.id.sortOrderList).childCount)
        type(R.id.title, "First part")
        click(R.id.save)
        AppTestSupport.waitUntil { lessons[0]["title"] == "First part" }

        AppTestSupport.navController(activity).popBackStack()
        rowButton(await<ProfileLessonsListFragment>(), R.id.removeButton)
        confirmDialog()
        // The lesson row stays with is_deleted set, and the list drops it.
        AppTestSupport.waitUntil { lessons[0]["is_deleted"] == true && rows(list) == 0 }
    }

    @Test
    fun disciplineChipsAreSavedAndRestoredForEdit() {
        open(R.id.profileUserDisciplinesListScreen)
        await<UserDisciplinesListFragment>()
        click(R.id.addDiscipline)
        val add = await<AddUserDisciplineFragment>()
        // The discipline group is taken from the same activity sheet the course form uses.
        pickGroup(R.id.disciplinesList, 0)
        type(R.id.title, "Guitar")
        type(R.id.description, "Lessons")
        type(R.id.city, "Kyiv")
        // A non-numeric price raises the invalid-price error on priceLayout before save.
        type(R.id.price, "abc")
        assertEquals(add.getString(R.string.add_user_discipline_invalid_price), error(add, R.id.priceLayout))
        type(R.id.price, "20")
        // The chips are picked by child index; the stored row keeps ages and places as index lists
        // and experience as a single index.
        chip(R.id.ages, 0); chip(R.id.ages, 2); chip(R.id.places, 1); chip(R.id.experiences, 3)
        click(R.id.save)
        val list = await<UserDisciplinesListFragment>()
        AppTestSupport.waitUntil { rows(list) == 1 }

        rowButton(list, R.id.editButton)
        val edit = await<EditUserDisciplineFragment>()
        AppTestSupport.waitUntil { text(edit, R.id.title) == "Guitar" }
        val ages = edit.requireView().findViewById<ChipGroup>(R.id.ages)
        // The edit screen marks restored chips as selected, so chips 0 and 2 are on and chip 1 is
        // off.
        assertEquals(listOf(true, false, true), (0..2).map { ages.getChildAt(it).isSelected })
        assertTrue(edit.requireView().findViewById<ChipGroup>(R.id.experiences).getChildAt(3).isSelected)
        type(R.id.city, "Lviv")
        click(R.id.save)
        await<UserDisciplinesListFragment>()
        // single() fails unless exactly one discipline row exists after the edit.
        val row = server.store.table("user_disciplines").rows.single()
        AppTestSupport.waitUntil { row["city"] == "Lviv" }
        // Shows the chip choices stored as index lists for ages and places and a single index for
        // experience.
        assertEquals(listOf(listOf(0, 2), listOf(1), 3), listOf(row["ages"], row["places"], row["experience"]))

        rowButton(await<UserDisciplinesListFragment>(), R.id.removeButton)
        confirmDialog()
        AppTestSupport.waitUntil { row["is_deleted"] == true }
    }

    /**
     * The view model is built straight from the NetworkModule providers, with no screen involved.
     */
    @Test
    fun refusedLessonSaveKeepsTheEditedLessonValues() {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(NetworkModule.provideHTTPLoggingInterceptor()))
        val viewModel = EditVideoLessonViewModel(CourseLessonVideoRepository(CourseLessonVideoRemoteDataSource(retrofit)))
        val lesson = ProfileCourseLessonEditData(99, "Old", "Text", "poster.jpg", true, 1, 1)
        // The view model's element is the lesson object itself, so the assertion below can check
        // it after the failed save.
        viewModel.element = lesson
        viewModel.key = key
        // The form change gives "New" as the title, while the lesson object must still hold "Old"
        // afterwards.
        viewModel.formDataChanged("New", "Text", true)
        viewModel.updateVideoData()
        // Waits until the update result reports ERROR for lesson id 99, which no test row created.
        AppTestSupport.waitUntil { viewModel.updateVideoResult.value.status == Result.Status.ERROR }
        // After the refusal the lesson object still holds every field it had before the edit.
        assertEquals(listOf("Old", "Text", true), listOf(lesson.title, lesson.text, lesson.isActive))
    }

    // ---- helpers ----

    private fun open(destination: Int, courseId: Int? = null) {
        // Each call launches a new activity and stores it in the field that all helpers read.
        activity = AppTestSupport.launch(mapOf("key" to key, "user_id" to userId))
        AppTestSupport.navigate(activity, R.id.profile)
        // Only the lessons list gets a bundle; the other screens open with none.
        AppTestSupport.navigate(activity, destination, courseId?.let { bundleOf("id" to it, "lessons_count" to 0) })
    }

    /**
     * The reified type lets the as? check test the fragment's real class; the wait also needs the
     * fragment's view, so later findViewById calls have a view to search.
     */
    private inline fun <reified F : Fragment> await(): F {
        AppTestSupport.waitUntil { (AppTestSupport.currentFragment(activity) as? F)?.view != null }
        return AppTestSupport.currentFragment(activity) as F
    }

    /**
     * Fails fast with !! when no fragment is current.
     */
    private fun view(id: Int): View = AppTestSupport.currentFragment(activity)!!.requireView().findViewById(id)

    private fun click(id: Int) {
        // Waits until the view is enabled, since buttons can stay disabled while the form is
        // checked or an upload runs.
        AppTestSupport.waitUntil { view(id).isEnabled }
        view(id).performClick()
        AppTestSupport.idle()
    }

    private fun type(id: Int, value: String) {
        (view(id) as EditText).setText(value)
        // Idling the main looper lets text watchers and the posted work they start run before the
        // next step.
        AppTestSupport.idle()
    }

    private fun check(id: Int) {
        (view(id) as CompoundButton).isChecked = true
        AppTestSupport.idle()
    }

    private fun chip(group: Int, index: Int) {
        (view(group) as ChipGroup).getChildAt(index).performClick()
        AppTestSupport.idle()
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly.
     */
    private fun shows(view: View, text: String): Boolean = (view is TextView && view.text.toString() == text) ||
        (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    private fun error(fragment: Fragment, id: Int) =
        fragment.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(id).error?.toString()

    /** Opens the activity's group sheet from the form's list button and taps the group at [index]. */
    private fun pickGroup(button: Int, index: Int) {
        // The sheet belongs to the activity's layout, not the fragment's, so it is found through
        // the activity.
        val sheet = activity.findViewById<ListView>(R.id.bottom_sheet_list_main)
        AppTestSupport.waitUntil {
            // The button is tapped again on every poll until the sheet's adapter holds more than
            // index items, since the list can load after the first tap.
            view(button).performClick()
            (sheet.adapter?.count ?: 0) > index
        }
        // Clicks a row view the adapter builds for index, passing null so no recycled view is
        // reused.
        sheet.adapter.getView(index, null, sheet).performClick()
        AppTestSupport.idle()
    }

    /**
     * Zero while the recycler has no adapter yet.
     */
    private fun rows(fragment: Fragment) =
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0

    /** A view of the list's first row once the row is laid out. */
    private fun rowView(fragment: Fragment, id: Int): View {
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppTestSupport.waitUntil {
            // Measuring and laying out at a fixed 1080 by 1920 on every poll binds the first row
            // once the adapter has data.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 1920)
            // Null until position 0 has a bound view holder.
            recycler.findViewHolderForAdapterPosition(0) != null
        }
        return recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)
    }

    /** Taps a button of the list's first row. */
    private fun rowButton(fragment: Fragment, id: Int) {
        rowView(fragment, id).performClick()
        AppTestSupport.idle()
    }

    private fun rowText(fragment: Fragment, id: Int) = (rowView(fragment, id) as TextView).text.toString()

    /** Another user's like and a comment on a media of the user's, as the like and comment routes store them. */
    private fun likeAndComment(model: String, id: Any?) {
        // user_id 99 is not the signed-in user, so the like and the comment count as another
        // user's.
        server.store.table("likes").add("app_label" to "media", "model" to model, "object_id" to id, "user_id" to 99, "user_result" to 1)
        server.store.table("comments").add("app_label" to "media", "model" to model, "object_id" to id, "user_id" to 99, "text" to "Nice")
    }

    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the removal request start before the test polls the store.
        AppTestSupport.idle()
    }

    /**
     * Each call writes an 8 by 8 ARGB bitmap as a PNG into its own new temp directory and returns
     * the file's path.
     */
    private fun png(): String = File(createTempDir(), "image.png").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    private fun file(name: String, size: Int): String =
        File(createTempDir(), name).apply { writeBytes(ByteArray(size) { (it % 251).toByte() }) }.path

    /** Answers the picker the screen just started with [path], as the gallery would. */
    private fun pick(path: String?) {
        // The picker intent the screen just started; the call fails with a NullPointerException if
        // the screen started none.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The authority matches PickedFiles' registration in setUp, and the path query parameter
        // carries the file path.
        val uri = Uri.parse("content://mycontent.test/file").buildUpon()
            .apply { if (path != null) appendQueryParameter("path", path) }.build()
        // Delivers RESULT_OK for the same intent, so the waiting picker callback receives the Uri.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppTestSupport.idle()
    }

    private fun media(): List<Row> = server.store.table("media").rows

    private fun audio(): List<Row> = server.store.table("audio").rows

    /** A course of the user's, made through the replacement's own endpoint. */
    private fun addCourse(): Int {
        // Fields of a new course with group 1; id 0 asks the endpoint to add a course.
        val form = FormBody.Builder().add("id", "0").add("is_active", "true").add("is_paid", "false").add("price", "0")
            .add("group_id", "1").add("title", "Course").add("text", "T").add("what_to_learn", "W")
            .add("requirements", "R").add("audience", "A").build()
        // Runs synchronously, and close releases the response before the store is read.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "api/profile/course/add/")
            .header("Authorization", key).post(form).build()).execute().close()
        // single() fails unless the request created exactly one course.
        return server.store.table("courses").rows.single()["id"] as Int
    }
}

/** The gallery's answer: the DATA column of a picked item is the path the test put in its Uri. */
class PickedFiles : ContentProvider() {
    /**
     * Returns true so the provider counts as loaded.
     */
    override fun onCreate() = true
    /**
     * Every query gets one row with only the _data column, whatever the projection, selection or
     * sort; its value is null when the Uri has no path.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(uri.getQueryParameter("path"))) }
    /**
     * Type lookups, inserts, deletes and updates answer null or zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

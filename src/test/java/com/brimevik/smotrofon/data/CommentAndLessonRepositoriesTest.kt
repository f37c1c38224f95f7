/*
 * Exercises adding, listing and removing comments, and the download-and-store path of a course
 * lesson, each against an in-process server replacement. setUp starts the server and points the
 * base URL system property at it before Retrofit is built through NetworkModule. It also registers
 * one user whose key every query shares, and tearDown stops the server. The lesson test pairs the
 * repository with an in-memory Room database and drives the view model until its state reaches
 * success.
 */
package com.brimevik.smotrofon.data

import androidx.paging.PagingSource
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.CommentsAddQuery
import com.brimevik.smotrofon.data.queries.CommentsListQuery
import com.brimevik.smotrofon.data.queries.CommentsRemoveQuery
import com.brimevik.smotrofon.data.remote.CommentRemoteDataSource
import com.brimevik.smotrofon.data.remote.CommentsListDataSource
import com.brimevik.smotrofon.data.remote.CoursesLessonRemoteDataSource
import com.brimevik.smotrofon.data.repositories.CommentRepository
import com.brimevik.smotrofon.data.repositories.CoursesLessonRepository
import com.brimevik.smotrofon.di.NetworkModule
import com.brimevik.smotrofon.room.db.AppDatabase
import com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoViewModel
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer

/** The comments and course-lesson data of the courses area against the server replacement and the real Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentAndLessonRepositoriesTest {
    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit
    private lateinit var key: String

    @Before
    fun setUp() {
        server = StubServer.start()
        // Set before the Retrofit instance is built on the next line, so the services built from
        // it address this run's server.
        System.setProperty("smotrofon.base_url", server.baseUrl)
        retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(NetworkModule.provideHTTPLoggingInterceptor()))
        key = server.store.addUser(mapOf("username" to "bob"), "pw")["key"] as String
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Loads one refresh page of up to 10 comments on course object 7 straight from the paging
     * source. The cast to Page makes an error result fail the test instead of yielding an empty
     * list.
     */
    private fun comments() = runBlocking {
        val source = CommentsListDataSource(retrofit, CommentsListQuery("course", "course", 7, key))
        (source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page).data
    }

    @Test
    fun anAddedCommentIsListedARemovedOneIsNotAndABlankOneIsRefused() = runBlocking {
        val repo = CommentRepository(CommentRemoteDataSource(retrofit))
        // The repository answers with a flow of results, and only the last one, after any loading
        // state, carries the server's answer.
        val added = repo.addCommentData(CommentsAddQuery("course", "course", 7, 0, key, "Nice")).toList().last()
        assertTrue(added.data!!.result)
        assertEquals(listOf("Nice"), comments().map { it.text })

        // A whitespace-only text comes back as a success whose result is false, while an empty key
        // turns the whole call into an ERROR status.
        assertFalse(repo.addCommentData(CommentsAddQuery("course", "course", 7, 0, key, "  ")).toList().last().data!!.result)
        assertEquals(Result.Status.ERROR, repo.addCommentData(CommentsAddQuery("course", "course", 7, 0, "", "Hi")).toList().last().status)

        assertTrue(repo.removeCommentData(CommentsRemoveQuery(added.data!!.id, key)).toList().last().data!!.result)
        assertTrue(comments().isEmpty())
    }

    @Test
    fun aDownloadedCourseLessonIsStoredWithItsSteps() {
        // Builds one step row for the server table, with n used as id, step number, sort order and
        // in the title, so step(2) gives the title "Step 2".
        val step = { n: Int -> mapOf("id" to n, "step_number" to n, "title" to "Step $n", "text" to "", "tips" to "",
            "sort_order" to n, "frames_count" to 0, "image_extension" to "", "frames" to emptyList<Any>()) }
        server.store.table("courses_lessons").add("id" to 5, "ident" to 55, "title" to "Circles", "text" to "Draw",
            "image" to "", "date_added" to StubServer.now(), "steps" to listOf(step(1), step(2)))
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val repo = CoursesLessonRepository(CoursesLessonRemoteDataSource(retrofit), db.coursesLessonDao())
        val viewModel = CourseLessonInfoViewModel(repo, NetworkModule.provideMoshi())

        // getLesson completes asynchronously, so the loop below idles the main looper every 20 ms
        // until lessonData reports success or ten seconds pass, whichever comes first.
        viewModel.getLesson(55, File(context.filesDir, "courses/c_55"))
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.lessonData.value.status != Result.Status.SUCCESS && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Circles", viewModel.lessonData.value.data!!.title)
        // The lesson is read back from Room by its ident 55, not its server id 5, so this checks
        // that the download also stored the lesson and both of its steps.
        val stored = runBlocking { repo.getLessonByIdent(55) }!!
        assertEquals(listOf("Step 1", "Step 2"), stored.steps!!.map { it.title })
        db.close()
    }
}

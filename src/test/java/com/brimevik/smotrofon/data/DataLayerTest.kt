/*
 * Checks the layer below the repositories: the string converters for lesson steps, the DAOs of the
 * database that DatabaseModule builds, and how a remote data source reports a failed call. Each
 * test builds what it needs and closes or stops it at the end, so no state is shared between
 * tests.
 */
package com.brimevik.smotrofon.data

import com.brimevik.smotrofon.data.converters.CoursesLessonStepsConverters
import com.brimevik.smotrofon.data.converters.LessonStepsConverters
import com.brimevik.smotrofon.data.models.CoursesFrame
import com.brimevik.smotrofon.data.models.CoursesStep
import com.brimevik.smotrofon.data.models.Frame
import com.brimevik.smotrofon.data.models.Item
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.Step
import com.brimevik.smotrofon.data.queries.LikeAddQuery
import com.brimevik.smotrofon.data.remote.LikeRemoteDataSource
import com.brimevik.smotrofon.di.DatabaseModule
import com.brimevik.smotrofon.di.NetworkModule
import com.brimevik.smotrofon.room.entities.BlockedUser
import com.brimevik.smotrofon.room.entities.DownloadedMedia
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Converters, the Room database as DatabaseModule builds it, and RemoteDataSource.getResponse's error path. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val step = Step(1, 1, "Fold", "In half", "", 1, 1, "png", listOf(Frame(3, 1, "f.png")))

    @Test
    fun stepConvertersReadBackTheStepsTheyWrote() {
        val courseSteps = listOf(CoursesStep(1, 1, "Fold", "", "", 1, 1, "png", listOf(CoursesFrame(3, 1, "f.png"))))
        val courses = CoursesLessonStepsConverters()
        // Each converter writes its list to a string and reads it back, and assertEquals compares
        // the result with the original, so any field lost on either side fails the check.
        assertEquals(courseSteps, courses.stringToList(courses.listToString(courseSteps)))
        val lessons = LessonStepsConverters()
        assertEquals(listOf(step), lessons.stringToList(lessons.listToString(listOf(step))))
    }

    @Test
    fun daosRoundTripThroughTheAppDatabase() = runBlocking(Dispatchers.IO) {
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication())
        val lessons = DatabaseModule.provideLessonDao(db)
        // Inserts three lessons whose values read back as id are 10, 11 and 12, with titles Crane,
        // Frog and Boat.
        listOf("Crane", "Frog", "Boat").forEachIndexed { i, title ->
            lessons.insert(Item(null, 10 + i, 100 + i, title, "", 1, 50L, "png", listOf(step)))
        }
        // A page size of 2 and page 2 leave only the third lesson, id 12, on that page.
        assertEquals(listOf(12), lessons.getPagedLessonsList(2, 2).map { it.id })
        // The query matches a substring of the title, so "ro" finds only Frog and "oat" below
        // finds only Boat.
        assertEquals(listOf("Frog"), lessons.getPagedLessonsListWithQuery(1, "ro", 10).map { it.title })
        assertEquals(3, lessons.getLessonsListCount())
        assertEquals(1, lessons.getLessonsListCountWithQuery("oat"))
        assertEquals(listOf(step), lessons.getIdLessonsList().first().steps)

        val media = DatabaseModule.provideDownloadedMediaDao(db)
        // A deleted video with fixed dates, so once Room's generated id is copied in, the
        // read-back must equal it field by field.
        val video = DownloadedMedia(null, 1, "v.mp4", "v.png", "Clip", "", 30, date_added = Date(1000), date_modified = Date(2000), is_deleted = true)
        media.insert(video)
        val id = media.getDownloadedMediaIdList().single()
        assertEquals(video.copy(id = id), media.getDownloadedMediaById(id))

        val blocked = DatabaseModule.provideBlockedUserDao(db)
        // Two blocks by user 1, and deleting the one on 8 must leave only 7 in that user's list.
        blocked.insert(BlockedUser(null, 1, 7, Date(2)))
        blocked.insert(BlockedUser(null, 1, 8, Date(1)))
        blocked.delete(1, 8)
        assertEquals(listOf(7), blocked.getBlockedUsersList(1))
        db.close()
    }

    @Test
    fun aRefusedOrFailedCallGivesErrorWithTheDefaultMessage() = runBlocking {
        val server = StubServer.start()
        System.setProperty("smotrofon.base_url", server.baseUrl)
        val source = LikeRemoteDataSource(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(NetworkModule.provideHTTPLoggingInterceptor())))
        // The first call reaches the server with a key it does not know, and the second runs after
        // stop, so the connection itself fails. Both must end in the same ERROR carrying the
        // source's fixed message.
        val refused = source.addLikeData(LikeAddQuery("media", "media", 1, "no-such-key", 1))
        server.stop()
        val unreachable = source.addLikeData(LikeAddQuery("media", "media", 1, "no-such-key", 1))
        for (result in listOf(refused, unreachable)) {
            assertEquals(Result.Status.ERROR, result.status)
            assertEquals("Error adding like", result.message)
        }
    }
}

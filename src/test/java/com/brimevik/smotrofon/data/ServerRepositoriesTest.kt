/*
 * Drives each remote repository through the app's Retrofit services against the server
 * replacement, covering course purchase with coins, chunked video upload, user disciplines,
 * messages, likes and reports. setUp starts a fresh server for each test, points the base URL
 * property at it and registers two users, ann and bob. It keeps both keys and bob's id. The last
 * helper collects a repository flow and insists it starts loading and ends in success, while
 * firstPage reads a paging source's first refresh page directly.
 */
package com.brimevik.smotrofon.data

import android.app.Application
import androidx.paging.PagingSource
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.AddCourseQuery
import com.brimevik.smotrofon.data.queries.AddUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.BuyCourseQuery
import com.brimevik.smotrofon.data.queries.CoursesListQuery
import com.brimevik.smotrofon.data.queries.EditCourseLessonVideoQuery
import com.brimevik.smotrofon.data.queries.EditUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.GetCourseQuery
import com.brimevik.smotrofon.data.queries.LikeAddQuery
import com.brimevik.smotrofon.data.queries.MessagesListQuery
import com.brimevik.smotrofon.data.queries.ProfileCourseLessonsListQuery
import com.brimevik.smotrofon.data.queries.ProfileUserDisciplinesListQuery
import com.brimevik.smotrofon.data.queries.RemoveCourseLessonQuery
import com.brimevik.smotrofon.data.queries.RemoveUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.ReportAddQuery
import com.brimevik.smotrofon.data.queries.SendMessageQuery
import com.brimevik.smotrofon.data.queries.UploadCourseLessonPosterQuery
import com.brimevik.smotrofon.data.queries.UploadCourseLessonVideoQuery
import com.brimevik.smotrofon.data.queries.UserCourseQuery
import com.brimevik.smotrofon.data.remote.CourseLessonVideoRemoteDataSource
import com.brimevik.smotrofon.data.remote.CourseRemoteDataSource
import com.brimevik.smotrofon.data.remote.CoursesListDataSource
import com.brimevik.smotrofon.data.remote.GroupsRemoteDataSource
import com.brimevik.smotrofon.data.remote.LikeRemoteDataSource
import com.brimevik.smotrofon.data.remote.MessagesListDataSource
import com.brimevik.smotrofon.data.remote.MessengerRemoteDataSource
import com.brimevik.smotrofon.data.remote.ProfileCourseLessonsListDataSource
import com.brimevik.smotrofon.data.remote.ReportRemoteDataSource
import com.brimevik.smotrofon.data.remote.UserDisciplinesRemoteDataSource
import com.brimevik.smotrofon.data.repositories.CourseLessonVideoRepository
import com.brimevik.smotrofon.data.repositories.CourseRepository
import com.brimevik.smotrofon.data.repositories.GroupRepository
import com.brimevik.smotrofon.data.repositories.LikeRepository
import com.brimevik.smotrofon.data.repositories.MessengerRepository
import com.brimevik.smotrofon.data.repositories.ReportRepository
import com.brimevik.smotrofon.di.NetworkModule
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubserver.StubServer

/** Each present repository's jobs against the server replacement, through the app's Retrofit services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerRepositoriesTest {

    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit
    private lateinit var ann: String
    private lateinit var bob: String
    /**
     * Bob's numeric id, used to credit coins, read his balance and address a message to him, while
     * the keys identify the caller.
     */
    private var bobId = 0

    @Before
    fun setUp() {
        server = StubServer.start()
        System.setProperty("smotrofon.base_url", server.baseUrl)
        retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(NetworkModule.provideHTTPLoggingInterceptor()))
        ann = server.store.addUser(mapOf("username" to "ann", "first_name" to "Ann"), "pw")["key"] as String
        val b = server.store.addUser(mapOf("username" to "bob", "first_name" to "Bob"), "pw")
        bob = b["key"] as String
        bobId = b["id"] as Int
    }

    @After
    fun tearDown() = server.stop()

    /** Loading first, then the data source's result, which must be a success. */
    private fun <T> last(flow: suspend () -> Flow<Result<T>>): T = runBlocking {
        // toList gathers the whole flow, so the flow must complete, or the test hangs here.
        val results = flow().toList()
        assertEquals(Result.Status.LOADING, results.first().status)
        // The last result's message is the failure text, so a refused call shows the server's
        // reason.
        assertEquals(results.last().message, Result.Status.SUCCESS, results.last().status)
        results.last().data!!
    }

    /**
     * Loads one refresh page of up to 30 items, and the cast to Page makes an error result fail
     * the test.
     */
    private fun <T : Any> firstPage(source: PagingSource<Int, T>): List<T> = runBlocking {
        (source.load(PagingSource.LoadParams.Refresh(null, 30, false)) as PagingSource.LoadResult.Page).data
    }

    /**
     * Creates a course owned by ann titled Kotlin, and the boolean before the price is true
     * exactly when the price is positive.
     */
    private fun addCourse(price: Int): Int {
        val repo = CourseRepository(CourseRemoteDataSource(retrofit))
        return last { repo.addCourseData(AddCourseQuery(ann, 0, true, price > 0, price, 1, "Kotlin", "Basics")) }.id
    }

    @Test
    fun coursePurchaseIsRefusedWithoutCoinsAndOpensTheCourseAfterCredit() {
        val repo = CourseRepository(CourseRemoteDataSource(retrofit))
        val id = addCourse(price = 50)
        // The search "kot" finds the course titled "Kotlin", so the match ignores case.
        assertEquals(listOf("Kotlin"), firstPage(CoursesListDataSource(retrofit, CoursesListQuery(query = "kot"))).map { it.title })

        // Without coins the purchase still ends in success but with result false, and bob owns no
        // user course, so that lookup ends in ERROR.
        val refused = last { repo.buyCourseData(BuyCourseQuery(bob, id)) }
        assertEquals(false, refused.result)
        assertEquals(Result.Status.ERROR, runBlocking { repo.getUserCourseData(UserCourseQuery(bob, id)).toList().last().status })

        // After a credit of 60 the 50-coin course is bought and answered with status 2, and 60 -
        // 50 leaves a balance of 10.
        server.credit(bobId, 60)
        assertEquals(2, last { repo.buyCourseData(BuyCourseQuery(bob, id)) }.status)
        assertEquals(10, server.store.balance(bobId))
        assertTrue(last { repo.getCourseAndLessonsData(GetCourseQuery(bob, id)) }.userCourseId > 0)
        assertEquals(id, last { repo.getUserCourseData(UserCourseQuery(bob, id)) }.course.id)
    }

    @Test
    fun lessonVideoUploadsInChunksThenIsEditedListedAndRemoved() {
        val repo = CourseLessonVideoRepository(CourseLessonVideoRemoteDataSource(retrofit))
        val courseId = addCourse(price = 0)
        // Five million bytes whose values wrap every 256, so a chunk stored out of place or twice
        // would change the reassembled content.
        val video = File.createTempFile("lesson", ".mp4").apply { writeBytes(ByteArray(5_000_000) { it.toByte() }) }
        // The first call sends lesson id 0 and offset 0. Each answer carries the lesson id and
        // nextChunk, which the next call sends back until is_end is true.
        var chunk = last { repo.uploadVideo(UploadCourseLessonVideoQuery(0, 1, ann, video.path, 0, courseId, 0)) }
        while (!chunk.is_end) {
            chunk = last { repo.uploadVideo(UploadCourseLessonVideoQuery(chunk.id, 1, ann, video.path, chunk.nextChunk, courseId, chunk.id)) }
        }
        val lessonId = chunk.id
        // The file the server stored for the lesson must match the local file byte for byte.
        assertTrue(video.readBytes().contentEquals(server.fileBytes(server.store.table("video_lessons").get(lessonId)!!["video_lesson"] as String)))

        val poster = File.createTempFile("poster", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The poster upload is judged only by a non-empty image in the answer.
        assertTrue(last { repo.uploadVideoPoster(UploadCourseLessonPosterQuery(ann, lessonId, 1, poster.path)) }.image.isNotEmpty())
        assertEquals("Intro", last { repo.updateVideoData(EditCourseLessonVideoQuery(ann, lessonId, "Intro", "text", true)) }.title)
        val listQuery = ProfileCourseLessonsListQuery(key = ann, courseId = courseId)
        assertEquals(listOf("Intro"), firstPage(ProfileCourseLessonsListDataSource(retrofit, listQuery)).map { it.title })

        // Removal is checked by the course's lesson list coming back empty.
        last { repo.removeLesson(RemoveCourseLessonQuery(ann, lessonId)) }
        assertEquals(0, firstPage(ProfileCourseLessonsListDataSource(retrofit, listQuery)).size)
    }

    @Test
    fun disciplineIsAddedEditedListedAndRemoved() {
        val repo = GroupRepository(GroupsRemoteDataSource(retrofit))
        // The first group the server returns is used as the discipline's group.
        val group = last { repo.getAllGroupsListData(ann) }.elements.first()
        val id = last { repo.addUserDisciplineData(AddUserDisciplineQuery(ann, 0, group.id, true, 10, "Guitar", "d", "", "1,2", "0", 3)) }.id
        // The edit changes the title from Guitar to Bass and the price from 10 to 20, and the list
        // reports price1h as a float, hence 20f.
        last { repo.editUserDisciplineData(EditUserDisciplineQuery(ann, id, group.id, true, 20, "Bass", "d", "", "1", "0", 3)) }
        val list = firstPage(UserDisciplinesRemoteDataSource(retrofit, ProfileUserDisciplinesListQuery(key = ann)))
        assertEquals(listOf("Bass" to 20f), list.map { it.title to it.price1h })

        last { repo.removeUserDisciplineData(RemoveUserDisciplineQuery(ann, id)) }
        assertEquals(0, firstPage(UserDisciplinesRemoteDataSource(retrofit, ProfileUserDisciplinesListQuery(key = ann))).size)
    }

    @Test
    fun sentMessageIsListedForTheOtherUser() {
        val repo = MessengerRepository(MessengerRemoteDataSource(retrofit))
        last { repo.sendMessageData(SendMessageQuery(ann, bobId, "hello")) }
        // The message ann sent is read back through bob's key, so it is listed for the recipient.
        assertEquals(listOf("hello"), firstPage(MessagesListDataSource(retrofit, MessagesListQuery(bob, 1))).map { it.text })
    }

    @Test
    fun likeThenDislikeMovesTheVoteAndReportIsKept() {
        val likes = LikeRepository(LikeRemoteDataSource(retrofit))
        // A vote of 1 on course object 7 counts one like, and a vote of 0 by the same user moves
        // it to a dislike instead of adding a second vote.
        assertEquals(1, last { likes.addLikeData(LikeAddQuery("course", "course", 7, bob, 1)) }.likes_count)
        val changed = last { likes.addLikeData(LikeAddQuery("course", "course", 7, bob, 0)) }
        assertEquals(0 to 1, changed.likes_count to changed.dislikes_count)

        val reports = ReportRepository(ReportRemoteDataSource(retrofit))
        // The report is checked both in the answer and as the only row stored in the server's
        // reports table.
        assertTrue(last { reports.addReportData(ReportAddQuery("course", "course", 7, key = bob, text = "spam")) }.result)
        assertEquals("spam", server.store.table("reports").rows.single()["text"])
    }
}

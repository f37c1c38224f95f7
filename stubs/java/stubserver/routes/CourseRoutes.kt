// Replaces the server's course endpoints (CourseService, CourseLessonVideoService, GroupService, LessonService,
// DownloadLessonService).
//
// Tables: "groups" (course groups / disciplines), "courses", "user_courses" (bought courses), "user_course_lessons",
// "video_lessons" (a course's video lessons, made by the chunked upload), "user_disciplines",
// "lessons" (public step lessons: api/lessons/list/ with their likes and comments counted now, zip
// apps-data/lessons/zip/l_{ident}.zip) and
// "courses_lessons" (step course lessons: api/courses/lessons/list/, zip apps-data/courses/zip/c_{ident}.zip).
// "lessons" and "courses_lessons" rows are content the server holds (no endpoint adds them); a test puts them in
// with s.store.table(...).add(...). Each zip the server builds holds one entry "data.json": for c_{ident}.zip the
// CourseLessonItem JSON {"version", "item": CourseLesson with its steps}, for l_{ident}.zip the Item JSON.
package stubserver.routes

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import stubserver.HttpError
import stubserver.JsonNull
import stubserver.Reply
import stubserver.Request
import stubserver.Row
import stubserver.StubServer

object CourseRoutes {

    fun register(s: StubServer) {
        val store = s.store
        val groups = store.table("groups")
        val courses = store.table("courses")
        val userCourses = store.table("user_courses")
        val videoLessons = store.table("video_lessons")
        val disciplines = store.table("user_disciplines")

        // The groups a course or a discipline belongs to; the server starts with these.
        listOf("Programming", "Languages", "Music", "Drawing").forEachIndexed { i, name ->
            groups.add("user" to 0, "sort_order" to i + 1, "name" to name, "description" to name,
                "img_poster_icon" to "", "is_approved" to true, "is_active" to true, "is_deleted" to false)
        }

        // ---- CourseService ----

        s.route("GET", "api/course/info/") { req ->
            val course = courses.get(req.int("course_id"))?.takeIf { it["is_deleted"] != true } ?: return@route null
            course["show_times"] = (course["show_times"] as Int) + 1
            val user = s.user(req)
            val owned = user?.let { u -> userCourses.rows.firstOrNull { it["user"] == u["id"] && it["course"] == course["id"] } }
            courseWithLessons(s, course, owned, withVideo = false)
        }

        s.route("GET", "api/profile/courses/list_api/") { req ->
            val user = s.requireUser(req)
            val own = courses.where { it["user"] == user["id"] && it["is_deleted"] != true }.reversed()
            s.page(req, own, 10).also { it["elements"] = (it["elements"] as List<*>).map { c -> courseJson(s, c as Row) } }
        }

        s.route("GET", "api/courses/list/") { req ->
            val list = courses.where { it["is_active"] == true && it["is_deleted"] != true && matchesFilters(req, it) }.reversed()
            s.page(req, list, 30).also { it["elements"] = (it["elements"] as List<*>).map { c -> courseJson(s, c as Row) } }
        }

        s.route("GET", "api/user_courses/list/") { req ->
            val user = s.requireUser(req)
            val list = userCourses.where { it["user"] == user["id"] }.reversed()
                .filter { matchesFilters(req, courses.get(it["course"] as Int)!!) }
            s.page(req, list, 30) { StubServer.defaultText(courses.get(it["course"] as Int)) }.also {
                it["elements"] = (it["elements"] as List<*>).map { uc -> userCourseJson(s, uc as Row) }
            }
        }

        s.route("GET", "api/courses/lessons/list/") { req ->
            s.page(req, store.table("courses_lessons").rows, 10).also {
                it["elements"] = (it["elements"] as List<*>).map { l ->
                    (l as Row).filterKeys { k -> k in COURSE_LESSON_LIST_ITEM }
                }
            }
        }

        s.route("GET", "api/profile/course/") { req ->
            courseJson(s, ownCourse(s, req, req.int("course_id")))
        }

        // The bought course with its lessons and video URLs; refused when the user has not bought it.
        s.route("GET", "api/user_course/") { req ->
            val user = s.requireUser(req)
            val course = courses.get(req.int("course_id")) ?: return@route null
            val owned = userCourses.rows.firstOrNull { it["user"] == user["id"] && it["course"] == course["id"] }
                ?: throw HttpError(403, "The course is not bought")
            val lessons = activeLessons(s, course)
            val progress = lessons.map { lesson ->
                store.table("user_course_lessons").rows.firstOrNull { it["user_course"] == owned["id"] && it["lesson"] == lesson["id"] }
                    ?: store.table("user_course_lessons").add("user_course" to owned["id"], "lesson" to lesson["id"],
                        "current_lesson_position" to 0, "is_finished" to false, "is_current" to false)
            }
            mapOf(
                "result" to true, "id" to owned["id"], "status" to owned["status"],
                "current_lesson_position" to owned["current_lesson_position"], "is_finished" to owned["is_finished"],
                "current_lesson" to owned["current_lesson"],
                "course" to courseWithLessons(s, course, owned, withVideo = true),
                "user_course_lessons" to progress
            )
        }

        // A new course for id 0; a later save of the same form sends the id it got and updates that course.
        s.route("POST", "api/profile/course/add/") { req ->
            val user = s.requireUser(req)
            if (req.str("title").isBlank()) throw HttpError(400, "Empty title")
            val group = groups.get(req.int("group_id")) ?: throw HttpError(400, "No such group")
            val fields = mapOf(
                "group" to group["id"], "title" to req.str("title"), "text" to req.str("text"),
                "what_learn" to req.str("what_to_learn"), "requirements" to req.str("requirements"),
                "audience" to req.str("audience"), "price" to price(req), "is_paid" to req.bool("is_paid"),
                "is_active" to req.bool("is_active"), "date_modified" to StubServer.now()
            )
            val course = if (req.int("id") > 0) ownCourse(s, req, req.int("id")) else courses.add(
                "user" to user["id"], "version" to 1, "sort_order" to 0, "img_poster_icon" to null,
                "is_deleted" to false, "show_times" to 0, "date_added" to StubServer.now()
            )
            course.putAll(fields)
            mapOf("result" to true, "id" to course["id"], "group_id" to course["group"], "title" to course["title"], "text" to course["text"])
        }

        s.route("POST", "api/profile/course/edit/") { req ->
            val course = ownCourse(s, req, req.int("course_id"))
            val group = groups.get(req.int("group_id")) ?: throw HttpError(400, "No such group")
            if (req.str("title").isBlank()) throw HttpError(400, "Empty title")
            course.putAll(mapOf(
                "group" to group["id"], "is_active" to req.bool("is_active"), "is_paid" to req.bool("is_paid"),
                "price" to price(req), "title" to req.str("title"), "text" to req.str("text"),
                "what_learn" to req.str("what_to_learn"), "requirements" to req.str("requirements"),
                "audience" to req.str("audience"), "version" to (course["version"] as Int) + 1,
                "date_modified" to StubServer.now()
            ))
            courseJson(s, course) + ("result" to true)
        }

        s.route("POST", "api/profile/course/add/poster/") { req ->
            val course = ownCourse(s, req, req.int("course_id"))
            val poster = req.files["poster"] ?: throw HttpError(400, "No poster")
            course["img_poster_icon"] = s.putFile(poster.filename, poster.bytes, poster.contentType ?: "image/*")
            course["image_extension"] = poster.filename.substringAfterLast('.', "")
            mapOf("result" to true, "id" to course["id"], "img" to course["img_poster_icon"])
        }

        s.route("POST", "api/profile/course/remove/") { req ->
            val course = ownCourse(s, req, req.int("course_id"))
            course["is_deleted"] = true
            mapOf("result" to true, "id" to course["id"])
        }

        // Buying: a paid course takes its price from the user's coins, or is refused when they are short.
        s.route("POST", "api/course/buy/") { req ->
            val user = s.requireUser(req)
            val course = courses.get(req.int("course_id"))?.takeIf { it["is_deleted"] != true && it["is_active"] == true }
                ?: return@route null
            if (userCourses.rows.any { it["user"] == user["id"] && it["course"] == course["id"] }) {
                return@route mapOf("result" to true, "status" to 2, "message" to "The course is already bought")
            }
            val price = if (course["is_paid"] == true) course["price"] as Int else 0
            if (!store.debit(user, price)) {
                return@route mapOf("result" to false, "status" to -1, "message" to "Not enough coins")
            }
            userCourses.add("user" to user["id"], "course" to course["id"], "status" to 2, "current_lesson_position" to 0,
                "is_finished" to false, "current_lesson" to activeLessons(s, course).firstOrNull()?.get("id"),
                "price" to price, "date_added" to StubServer.now())
            mapOf("result" to true, "status" to 2, "message" to "The course is bought")
        }

        s.route("GET", "apps-data/courses/zip/c_{lesson_ident}.zip") { req ->
            val lesson = store.table("courses_lessons").rows.firstOrNull { it["ident"] == req.int("lesson_ident") } ?: return@route null
            val item = lesson.filterKeys { it in COURSE_LESSON_LIST_ITEM || it == "steps" }
            zip(s.toJson(mapOf("version" to (lesson["version"] ?: 1), "item" to item)))
        }

        // ---- CourseLessonVideoService ----

        // The first chunk (id 0) makes the lesson in course course_id; later chunks name it by id. The whole file
        // becomes the lesson's video once the last chunk is in.
        s.route("POST", "api/profile/lesson/upload_chunk/") { req ->
            val user = s.requireUser(req)
            val lesson = if (req.int("id") == 0) {
                val course = ownCourse(s, req, req.int("course_id"))
                val filename = req.files["file"]?.filename ?: req.str("filename")
                videoLessons.add(
                    "course_id" to course["id"], "user" to user["id"], "type" to req.int("t"),
                    "title" to filename.substringBeforeLast('.'), "text" to "", "image" to "", "image_extension" to "",
                    "video_lesson" to "", "is_active" to false, "is_deleted" to false, "show_times" to 0,
                    "sort_order" to videoLessons.where { it["course_id"] == course["id"] }.size + 1,
                    "date_added" to StubServer.now(), "date_modified" to StubServer.now()
                )
            } else {
                ownLesson(s, req, req.int("id"))
            }
            val chunk = s.appendChunk("video_lesson:${lesson["id"]}", req)
            if (chunk.isEnd && chunk.bytes != null) {
                lesson["video_lesson"] = s.putFile(chunk.filename, chunk.bytes, "video/mp4")
            }
            mapOf(
                "result" to true, "id" to lesson["id"], "message" to if (chunk.isEnd) "Uploaded" else "Chunk received",
                "is_end" to chunk.isEnd, "size" to chunk.size, "uploaded_bytes" to chunk.received,
                "nextChunk" to chunk.received, "course_id" to lesson["course_id"], "lesson_id" to lesson["id"]
            )
        }

        s.route("POST", "api/profile/course/lesson/poster/upload/") { req ->
            val lesson = ownLesson(s, req, req.int("id"))
            val poster = req.files["poster"] ?: throw HttpError(400, "No poster")
            lesson["image"] = s.putFile(poster.filename, poster.bytes, poster.contentType ?: "image/*")
            lesson["image_extension"] = poster.filename.substringAfterLast('.', "")
            mapOf("result" to true, "id" to lesson["id"], "image" to lesson["image"])
        }

        s.route("POST", "api/profile/course/lesson/edit/") { req ->
            val lesson = ownLesson(s, req, req.int("id"))
            if (req.str("title").isBlank()) throw HttpError(400, "Empty title")
            lesson.putAll(mapOf("title" to req.str("title"), "text" to req.str("text"), "is_active" to req.bool("is_active"),
                "sort_order" to req.int("sort_order", 1), "date_modified" to StubServer.now()))
            mapOf("result" to true, "id" to lesson["id"], "title" to lesson["title"], "text" to lesson["text"],
                "image" to lesson["image"], "is_active" to lesson["is_active"])
        }

        s.route("POST", "api/profile/course/lesson/remove/") { req ->
            val lesson = ownLesson(s, req, req.int("id"))
            lesson["is_deleted"] = true
            mapOf("result" to true, "id" to lesson["id"])
        }

        // ---- LessonService ----

        s.route("GET", "api/lessons/list/") { req ->
            s.page(req, store.table("lessons").rows, 10).also {
                it["elements"] = (it["elements"] as List<*>).map { l ->
                    val (likes, dislikes) = CoreRoutes.likeCounts(s, "lessons", "lesson", (l as Row)["id"] as Int)
                    l.filterKeys { k -> k in LESSON } + mapOf("likes_count" to likes, "dislikes_count" to dislikes,
                        "comments_count" to comments(s, "lessons", "lesson", l["id"]))
                }
            }
        }

        s.route("GET", "api/profile/lesson/list/") { req ->
            val course = ownCourse(s, req, req.int("course_id"))
            val list = videoLessons.where { it["course_id"] == course["id"] && it["is_deleted"] != true }
                .sortedBy { it["sort_order"] as Int }
            val count = activeLessons(s, course).size
            s.page(req, list, 10).also {
                it["elements"] = (it["elements"] as List<*>).map { l -> profileLessonJson(s, l as Row) + ("lessons_count" to count) }
            }
        }

        // ---- DownloadLessonService ----

        s.route("GET", "apps-data/lessons/zip/l_{lesson_ident}.zip") { req ->
            val lesson = store.table("lessons").rows.firstOrNull { it["ident"] == req.int("lesson_ident") } ?: return@route null
            val steps = lesson["steps"] as List<*>? ?: emptyList<Any>()
            zip(s.toJson(mapOf(
                "id" to lesson["id"], "ident" to lesson["ident"], "title" to lesson["title"], "text" to lesson["text"],
                "steps_count" to steps.size, "animation_interval" to (lesson["animation_interval"] ?: 1000),
                "icon_extension" to (lesson["icon_extension"] ?: ""), "steps" to steps
            )))
        }

        // ---- GroupService ----

        s.route("GET", "api/profile/user/disciplines/") { req ->
            val user = s.requireUser(req)
            val own = disciplines.where { it["user"] == user["id"] && it["is_deleted"] != true }.reversed()
            s.page(req, own, 10).also { it["elements"] = (it["elements"] as List<*>).map { d -> disciplineJson(s, d as Row) } }
        }

        s.route("GET", "api/user_discipline/list/") { req ->
            val all = disciplines.where { it["is_active"] == true && it["is_deleted"] != true }.reversed()
            s.page(req, all, 10).also { it["elements"] = (it["elements"] as List<*>).map { d -> disciplineJson(s, d as Row) } }
        }

        s.route("GET", "api/profile/user_discipline/data/") { req ->
            disciplineJson(s, ownDiscipline(s, req, req.int("id")))
        }

        s.route("POST", "api/profile/user_discipline/add/") { req ->
            val user = s.requireUser(req)
            val row = disciplines.add(mapOf("user" to user["id"], "is_deleted" to false, "show_times" to 0,
                "date_added" to StubServer.now()) + disciplineFields(s, req))
            mapOf("result" to true, "id" to row["id"])
        }

        s.route("POST", "api/profile/user_discipline/edit/") { req ->
            val row = ownDiscipline(s, req, req.int("id"))
            row.putAll(disciplineFields(s, req))
            mapOf("result" to true, "id" to row["id"])
        }

        s.route("POST", "api/profile/user_discipline/remove/") { req ->
            val row = ownDiscipline(s, req, req.int("id"))
            row["is_deleted"] = true
            mapOf("result" to true, "id" to row["id"])
        }

        s.route("GET", "api/group/list/all/") { req ->
            s.requireUser(req)
            mapOf("result" to true, "elements" to groupList(s))
        }

        s.route("GET", "api/group/list/") { req ->
            s.requireUser(req)
            s.page(req, groupList(s), 10)
        }
    }

    private val COURSE_LESSON_LIST_ITEM = setOf("id", "ident", "title", "text", "show_times", "user_id", "user_full_name",
        "user_icon", "image", "image_extension", "date_added")

    private val LESSON = setOf("id", "ident", "title", "text", "likes_count", "dislikes_count", "comments_count",
        "students_count", "show_times", "user_id", "user_full_name", "user_icon", "image", "date_added",
        "video_lesson_url", "image_thumbnail")

    private fun zip(json: String): Reply {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            z.putNextEntry(ZipEntry("data.json"))
            z.write(json.toByteArray())
            z.closeEntry()
        }
        return Reply(200, out.toByteArray(), "application/zip")
    }

    private fun ownCourse(s: StubServer, req: Request, id: Int): Row {
        val user = s.requireUser(req)
        return s.store.table("courses").get(id)?.takeIf { it["user"] == user["id"] && it["is_deleted"] != true }
            ?: throw HttpError(404, "No such course")
    }

    /** The course price sent; a negative one is refused, as buying it would give coins. */
    private fun price(req: Request): Int = req.int("price").also { if (it < 0) throw HttpError(400, "Negative price") }

    private fun ownLesson(s: StubServer, req: Request, id: Int): Row {
        val user = s.requireUser(req)
        return s.store.table("video_lessons").get(id)?.takeIf { it["user"] == user["id"] && it["is_deleted"] != true }
            ?: throw HttpError(404, "No such lesson")
    }

    private fun ownDiscipline(s: StubServer, req: Request, id: Int): Row {
        val user = s.requireUser(req)
        return s.store.table("user_disciplines").get(id)?.takeIf { it["user"] == user["id"] && it["is_deleted"] != true }
            ?: throw HttpError(404, "No such discipline")
    }

    private fun matchesFilters(req: Request, course: Row): Boolean {
        val price = course["price"] as Int
        val groupId = req.int("group_id")
        return (groupId == 0 || course["group"] == groupId) &&
            (!req.bool("free") || course["is_paid"] != true || price == 0) &&
            (req.int("price_from") == 0 || price >= req.int("price_from")) &&
            (req.int("price_to") == 0 || price <= req.int("price_to"))
    }

    private fun activeLessons(s: StubServer, course: Row): List<Row> =
        s.store.table("video_lessons").where { it["course_id"] == course["id"] && it["is_active"] == true && it["is_deleted"] != true }
            .sortedBy { it["sort_order"] as Int }

    private fun comments(s: StubServer, appLabel: String, model: String, id: Any?): Int =
        s.store.table("comments").rows.count { it["app_label"] == appLabel && it["model"] == model && it["object_id"] == id }

    private fun courseJson(s: StubServer, c: Row): MutableMap<String, Any?> {
        val author = s.store.users.get(c["user"] as Int)
        val group = s.store.table("groups").get(c["group"] as Int)
        val (likes, dislikes) = CoreRoutes.likeCounts(s, "course", "course", c["id"] as Int)
        return linkedMapOf(
            "id" to c["id"], "user" to c["user"], "group" to c["group"], "version" to c["version"],
            "sort_order" to c["sort_order"], "title" to c["title"], "text" to c["text"],
            "img_poster_icon" to (c["img_poster_icon"] ?: JsonNull), "what_learn" to c["what_learn"],
            "requirements" to c["requirements"], "audience" to c["audience"],
            "students_count" to s.store.table("user_courses").rows.count { it["course"] == c["id"] },
            "price" to c["price"], "group_name" to group?.get("name"), "group_id" to c["group"],
            "likes_count" to likes, "dislikes_count" to dislikes,
            "comments_count" to comments(s, "course", "course", c["id"]),
            "lessons_count" to activeLessons(s, c).size, "is_paid" to c["is_paid"], "show_times" to c["show_times"],
            "user_id" to c["user"], "user_full_name" to s.store.fullName(author), "user_icon_url" to s.store.icon(author),
            "image_extension" to c["image_extension"], "date_added" to c["date_added"],
            "date_modified" to c["date_modified"], "is_active" to c["is_active"], "is_deleted" to c["is_deleted"]
        )
    }

    /** The course with its active lessons; video URLs only for a bought course (withVideo). */
    private fun courseWithLessons(s: StubServer, c: Row, owned: Row?, withVideo: Boolean): Map<String, Any?> {
        val author = s.store.users.get(c["user"] as Int)
        val students = s.store.table("user_courses").rows.count { it["course"] == c["id"] }
        val lessons = activeLessons(s, c).map { l ->
            val (likes, dislikes) = CoreRoutes.likeCounts(s, "course", "lesson", l["id"] as Int)
            mapOf(
                "id" to l["id"], "ident" to l["id"], "title" to l["title"], "text" to l["text"],
                "likes_count" to likes, "dislikes_count" to dislikes, "comments_count" to comments(s, "course", "lesson", l["id"]),
                "students_count" to students, "show_times" to l["show_times"], "user_id" to l["user"],
                "user_full_name" to s.store.fullName(author), "user_icon" to s.store.icon(author),
                "image" to l["image"], "date_added" to l["date_added"],
                "video_lesson_url" to if (withVideo && owned != null) l["video_lesson"] else "",
                "image_thumbnail" to l["image"]
            )
        }
        return courseJson(s, c) + mapOf(
            "result" to true,
            "user_subscribers_count" to s.store.subscribersCount(c["user"] as Int),
            "user_course_id" to (owned?.get("id") ?: 0), "user_course_status" to (owned?.get("status") ?: -1),
            "lessons" to lessons
        )
    }

    private fun userCourseJson(s: StubServer, uc: Row): Map<String, Any?> = mapOf(
        "id" to uc["id"], "course" to courseJson(s, s.store.table("courses").get(uc["course"] as Int)!!),
        "current_lesson_position" to uc["current_lesson_position"], "status" to uc["status"],
        "is_finished" to uc["is_finished"], "user" to uc["user"], "current_lesson" to uc["current_lesson"]
    )

    private fun profileLessonJson(s: StubServer, l: Row): Map<String, Any?> {
        val author = s.store.users.get(l["user"] as Int)
        val (likes, dislikes) = CoreRoutes.likeCounts(s, "course", "lesson", l["id"] as Int)
        return mapOf(
            "id" to l["id"], "type" to l["type"], "title" to l["title"], "text" to l["text"],
            "likes_count" to likes, "dislikes_count" to dislikes, "comments_count" to comments(s, "course", "lesson", l["id"]),
            "students_count" to s.store.table("user_courses").rows.count { it["course"] == l["course_id"] },
            "show_times" to l["show_times"], "user_id" to l["user"], "user_full_name" to s.store.fullName(author),
            "user_icon" to s.store.icon(author), "image" to l["image"], "image_extension" to l["image_extension"],
            "date_added" to l["date_added"], "date_modified" to l["date_modified"], "is_active" to l["is_active"],
            "is_deleted" to l["is_deleted"], "video_lesson" to l["video_lesson"], "image_thumbnail" to l["image"],
            "sort_order" to l["sort_order"]
        )
    }

    /** The fields add and edit send: discipline_id (a group), ages and places as comma-separated numbers. */
    private fun disciplineFields(s: StubServer, req: Request): Map<String, Any?> {
        val group = s.store.table("groups").get(req.int("discipline_id")) ?: throw HttpError(400, "No such discipline")
        if (req.str("title").isBlank()) throw HttpError(400, "Empty title")
        val ints = { name: String -> req.str(name).split(',').mapNotNull { it.trim().toIntOrNull() } }
        return mapOf(
            "group" to group["id"], "is_active" to req.bool("is_active"), "price" to req.int("price"),
            "title" to req.str("title"), "description" to req.str("description"), "city" to req.str("city"),
            "ages" to ints("ages"), "places" to ints("places"), "experience" to req.int("experience"),
            "date_modified" to StubServer.now()
        )
    }

    private fun disciplineJson(s: StubServer, d: Row): Map<String, Any?> {
        val author = s.store.users.get(d["user"] as Int)
        val group = s.store.table("groups").get(d["group"] as Int)
        val (likes, dislikes) = CoreRoutes.likeCounts(s, "group", "userdiscipline", d["id"] as Int)
        val city = d["city"] as String
        return mapOf(
            "id" to d["id"], "user" to d["user"], "user_full_name" to s.store.fullName(author),
            "user_icon_url" to s.store.icon(author), "group_name" to (group?.get("name") ?: ""), "group_id" to d["group"],
            "date_added" to d["date_added"], "date_modified" to d["date_modified"], "languagecode" to "en",
            "title" to d["title"], "description" to d["description"], "lesson_place" to d["places"], "age" to d["ages"],
            "languages" to listOf("en"), "experience" to d["experience"], "price_1h" to (d["price"] as Int).toFloat(),
            "currency" to "Coins", "rate" to 0f, "city" to city.toIntOrNull(), "city_name" to city,
            "vote_rating" to 0f, "vote_count" to 0, "reviews_count" to 0, "reviews_rate" to 0f,
            "likes_count" to likes, "dislikes_count" to dislikes,
            "comments_count" to comments(s, "group", "userdiscipline", d["id"]), "show_times" to d["show_times"],
            "is_active" to d["is_active"], "is_deleted" to d["is_deleted"]
        )
    }

    private fun groupList(s: StubServer): List<Row> =
        s.store.table("groups").where { it["is_active"] == true && it["is_deleted"] != true }.sortedBy { it["sort_order"] as Int }
}

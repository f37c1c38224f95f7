// Replaces the server's media endpoints (feed, trends, recommended, related, suggestions, viewer statistics) used
// by MediaService. The media are the published rows (status 2) MyContentRoutes keeps: "media" (videos, t = 1) and
// "audio" (t = 2), both sent as Media JSON with likes and comments counted now (likes under app_label "media",
// model "video"/"audio"). Playback positions go to "media_timing" {user_id, media_type, media_id, is_finished,
// current_time}; a user's first report for a media adds one to its views_count. A media without a poster or whose
// author has no avatar gets the server's default image.
package stubserver.routes

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import stubserver.Row
import stubserver.StubServer

object MediaRoutes {

    /** A 1x1 PNG. */
    private const val NO_IMAGE_PNG =
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="

    /** The like/comment model of a media type. */
    fun model(type: Int): String = if (type == 2) "audio" else "video"

    /** Media JSON of a row of type t with its counts as they are now. ChannelRoutes builds its items with this too. */
    fun media(s: StubServer, row: Row, type: Int): Map<String, Any?> {
        val id = row["id"] as Int
        val (likes, dislikes) = CoreRoutes.likeCounts(s, "media", model(type), id)
        val comments = s.store.table("comments").rows.count {
            it["app_label"] == "media" && it["model"] == model(type) && it["object_id"] == id
        }
        val out = LinkedHashMap(row)
        out["type"] = type
        if (type == 2) out["url"] = row["audio_url"] ?: ""
        out["likes_count"] = likes
        out["dislikes_count"] = dislikes
        out["comments_count"] = comments
        out["user_subscribers_count"] = s.store.subscribersCount(row["user_id"] as Int)
        for (image in listOf("poster", "poster_large", "user_icon")) {
            if ((out[image] as String?).isNullOrEmpty()) out[image] = "${s.baseUrl}static/no_image.png"
        }
        return out
    }

    fun register(s: StubServer) {
        val timing = s.store.table("media_timing")

        /** Published media of type t, newest first. */
        fun published(type: Int): List<Map<String, Any?>> =
            s.store.table(if (type == 2) "audio" else "media").where { it["status"] == 2 }.reversed().map { media(s, it, type) }

        fun popular(items: List<Map<String, Any?>>) = items.sortedByDescending { it["views_count"] as Int? ?: 0 }

        s.route("GET", "static/no_image.png") { _ ->
            stubserver.Reply(200, java.util.Base64.getDecoder().decode(NO_IMAGE_PNG), "image/png")
        }

        s.route("GET", "api/media/list/") { req ->
            s.page(req, published(req.int("t", 1)), 30)
        }

        s.route("GET", "api/media/recommended/") { req ->
            mapOf("elements" to popular(published(req.int("t", 1))).take(10))
        }

        s.route("GET", "api/media/related/") { req ->
            val id = req.int("id")
            s.page(req, published(req.int("t", 1)).filter { it["id"] != id }, 10)
        }

        // Videos added within the last day, week, month and year, the most viewed first.
        s.route("GET", "api/media/trends/") { _ ->
            val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            val now = LocalDateTime.now()
            val videos = popular(published(1))
            fun since(from: LocalDateTime) = videos.filter {
                runCatching { !LocalDateTime.parse(it["date_added"].toString(), format).isBefore(from) }.getOrDefault(false)
            }.take(10)
            mapOf(
                "result" to true,
                "day_elements" to since(now.minusDays(1)),
                "week_elements" to since(now.minusWeeks(1)),
                "month_elements" to since(now.minusMonths(1)),
                "year_elements" to since(now.minusYears(1))
            )
        }

        // Titles of published media that contain q.
        s.route("GET", "api/media/suggestions/") { req ->
            val q = req.str("q").trim()
            val titles = (published(1) + published(2)).map { it["title"].toString() }
                .filter { q.isNotEmpty() && it.contains(q, ignoreCase = true) }.distinct().take(10)
            mapOf("elements" to titles.map { mapOf("title" to it) }, "q" to q)
        }

        // The user's position in a media: one row per user and media, replaced by each report; the first counts a view.
        s.route("POST", "api/media/timing/") { req ->
            val user = s.requireUser(req)
            val type = req.int("t", 1)
            val id = req.int("id")
            val own = timing.rows.firstOrNull { it["user_id"] == user["id"] && it["media_type"] == type && it["media_id"] == id }
            if (own != null) timing.remove(own["id"] as Int)
            else s.store.table(if (type == 2) "audio" else "media").get(id)?.let { it["views_count"] = (it["views_count"] as Int? ?: 0) + 1 }
            timing.add("user_id" to user["id"], "media_type" to type, "media_id" to id,
                "is_finished" to req.bool("is_finished"), "current_time" to req.float("current_time"))
            mapOf("result" to true, "video_id" to id)
        }
    }
}

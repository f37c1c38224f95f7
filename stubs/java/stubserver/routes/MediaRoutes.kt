// Replaces the server's media endpoints (feed, trends, recommended, related, suggestions, viewer statistics) used
// by MediaService. The media are the published rows (status 2) MyContentRoutes keeps: "media" (videos, t = 1) and
// "audio" (t = 2), both sent as Media JSON with likes and comments counted now (likes under app_label "media",
// model "video"/"audio"). Playback positions go to "media_timing" {user_id, media_type, media_id, is_finished,
// current_time}; a user's first report for a media adds one to its views_count. A media without a poster gets the
// server's default poster, one whose author has no avatar its default avatar (plain squares of one colour each).
package stubserver.routes

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import stubserver.Row
import stubserver.StubServer
import javax.imageio.ImageIO

object MediaRoutes {

    /** A 64x64 PNG of one opaque colour (0xRRGGBB). */
    private fun solidPng(rgb: Int): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** Slate grey for posters, teal for avatars. */
    private val NO_POSTER_PNG by lazy { solidPng(0x607D8B) }
    private val NO_AVATAR_PNG by lazy { solidPng(0x26A69A) }

    /** The like/comment model of a media type. */
    fun model(type: Int): String = if (type == 2) "audio" else "video"

    /** The likes, dislikes and comments a media row of type t has now. The own media lists count with this too. */
    fun counts(s: StubServer, row: Row, type: Int): Map<String, Int> {
        val id = row["id"] as Int
        val (likes, dislikes) = CoreRoutes.likeCounts(s, "media", model(type), id)
        val comments = s.store.table("comments").rows.count {
            it["app_label"] == "media" && it["model"] == model(type) && it["object_id"] == id
        }
        return mapOf("likes_count" to likes, "dislikes_count" to dislikes, "comments_count" to comments)
    }

    /** Media JSON of a row of type t with its counts as they are now. ChannelRoutes builds its items with this too. */
    fun media(s: StubServer, row: Row, type: Int): Map<String, Any?> {
        val out = LinkedHashMap(row)
        out["type"] = type
        if (type == 2) out["url"] = row["audio_url"] ?: ""
        out.putAll(counts(s, row, type))
        out["user_subscribers_count"] = s.store.subscribersCount(row["user_id"] as Int)
        for (image in listOf("poster", "poster_large", "user_icon")) {
            val default = if (image == "user_icon") "no_avatar.png" else "no_image.png"
            if ((out[image] as String?).isNullOrEmpty()) out[image] = "${s.baseUrl}static/$default"
        }
        return out
    }

    fun register(s: StubServer) {
        val timing = s.store.table("media_timing")

        /** Published media of type t, newest first. */
        fun published(type: Int): List<Map<String, Any?>> =
            s.store.table(if (type == 2) "audio" else "media").where { it["status"] == 2 }.reversed().map { media(s, it, type) }

        fun popular(items: List<Map<String, Any?>>) = items.sortedByDescending { it["views_count"] as Int? ?: 0 }

        s.route("GET", "static/no_image.png") { _ -> stubserver.Reply(200, NO_POSTER_PNG, "image/png") }
        s.route("GET", "static/no_avatar.png") { _ -> stubserver.Reply(200, NO_AVATAR_PNG, "image/png") }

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

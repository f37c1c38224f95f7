// Replaces the server's channel endpoints used by the channels screens (ChannelService): the list of channels
// (every user) and one user's published media by type (0 videos from "media", 1 audio from "audio", both as
// Media JSON; the tables are those MyContentRoutes fills).
package stubserver.routes

import stubserver.Row
import stubserver.StubServer

object ChannelRoutes {
    fun register(s: StubServer) {
        val users = s.store.users

        /** A user's published media of one type (0 video, 1 audio) as Media JSON, newest first. */
        fun mediaOf(userId: Any?, type: Int): List<Map<String, Any?>> {
            val table = s.store.table(if (type == 1) "audio" else "media")
            val rows = table.where { it["user_id"] == userId && it["status"] == 2 }.reversed()
            return if (type == 1) rows.map { it + mapOf("type" to 2, "url" to it["audio_url"]) } else rows
        }

        /** Channel JSON for a user. */
        fun channel(u: Row): Map<String, Any?> = linkedMapOf(
            "id" to u["id"],
            "title" to s.store.fullName(u),
            "text" to (u["about"] ?: ""),
            "image" to s.store.icon(u),
            "date_added" to (u["date_added"] ?: ""),
            "videos_count" to mediaOf(u["id"], 0).size,
            "audios_count" to mediaOf(u["id"], 1).size,
            "user_subscribers_count" to s.store.subscribersCount(u["id"] as Int)
        )

        s.route("GET", "api/channels/list/") { req ->
            s.page(req, users.rows.map { channel(it) }) { "${it["title"]} ${it["text"]}" }
        }

        s.route("GET", "api/channels/media/list/") { req ->
            s.page(req, mediaOf(req.int("user_id"), req.int("type")))
        }
    }
}

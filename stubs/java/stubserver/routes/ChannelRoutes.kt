// Replaces the server's channel endpoints used by the channels screens (ChannelService): the list of channels
// (every user) and one user's published media by type (0 videos from "media", 1 audio from "audio", both as
// Media JSON built as api/media/list builds it; the tables are those MyContentRoutes fills).
package stubserver.routes

import stubserver.Row
import stubserver.StubServer

object ChannelRoutes {

    /** A user's published media rows of one type (0 video, 1 audio), newest first. UserRoutes counts with this too. */
    fun mediaOf(s: StubServer, userId: Any?, type: Int): List<Row> =
        s.store.table(if (type == 1) "audio" else "media").where { it["user_id"] == userId && it["status"] == 2 }.reversed()

    fun register(s: StubServer) {
        val users = s.store.users

        /** Channel JSON for a user. */
        fun channel(u: Row): Map<String, Any?> = linkedMapOf(
            "id" to u["id"],
            "title" to s.store.fullName(u),
            "text" to (u["about"] ?: ""),
            "image" to s.store.icon(u),
            "date_added" to (u["date_added"] ?: ""),
            "videos_count" to mediaOf(s, u["id"], 0).size,
            "audios_count" to mediaOf(s, u["id"], 1).size,
            "user_subscribers_count" to s.store.subscribersCount(u["id"] as Int)
        )

        s.route("GET", "api/channels/list/") { req ->
            s.page(req, users.rows.map { channel(it) }) { "${it["title"]} ${it["text"]}" }
        }

        s.route("GET", "api/channels/media/list/") { req ->
            val type = req.int("type")
            s.page(req, mediaOf(s, req.int("user_id"), type).map { MediaRoutes.media(s, it, if (type == 1) 2 else 1) })
        }
    }
}

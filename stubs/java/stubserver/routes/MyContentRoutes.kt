// Replaces the server's endpoints for the user's own videos and audio (upload, edit, remove, lists) used by VideoService/AudioService.
// Tables: "media" (videos, rows under the JSON names of Media: type 1, subtype = the upload's t, status 0 uploading /
// 2 published, url and poster served by the replacement) and "audio" (rows under the JSON names of Audio). The own
// lists send likes and comments counted now, as the feed's builder (MediaRoutes.counts) counts them.
package stubserver.routes

import stubserver.HttpError
import stubserver.Request
import stubserver.Row
import stubserver.StubServer
import stubserver.Table

object MyContentRoutes {

    fun register(s: StubServer) {
        val media = s.store.table("media")
        val audio = s.store.table("audio")

        // ---- VideoService ----
        s.route("GET", "api/video/profile_list/") { req ->
            val user = s.requireUser(req)
            val type = req.int("t", 1)
            s.page(req, media.where { it["user_id"] == user["id"] && it["type"] == type }.reversed()
                .map { it + MediaRoutes.counts(s, it, 1) }, 30)
        }

        s.route("POST", "api/video/upload_chunk/") { req ->
            val user = s.requireUser(req)
            val row = chunkTarget(s, req, media, user) {
                mapOf("type" to 1, "subtype" to req.int("t"), "url" to "", "duration" to 0,
                    "user_subscribers_count" to 0)
            }
            val chunk = s.appendChunk("video-${row["id"]}", req)
            if (chunk.isEnd) {
                row["url"] = s.putFile(chunk.filename, chunk.bytes ?: ByteArray(0), "video/mp4")
                row["status"] = 2
            }
            mapOf("result" to true, "id" to row["id"], "is_end" to chunk.isEnd, "size" to chunk.size,
                "uploaded_bytes" to chunk.received, "nextChunk" to chunk.received)
        }

        s.route("POST", "api/video/poster_upload/") { req ->
            val row = own(s, req, media)
            mapOf("result" to true, "id" to row["id"], "image" to poster(s, req, row))
        }

        s.route("POST", "api/video/edit/") { req ->
            val row = edit(s, req, media)
            mapOf("result" to true, "id" to row["id"], "title" to row["title"], "text" to row["text"],
                "image" to row["poster"])
        }

        s.route("POST", "api/video/remove/") { req ->
            val row = own(s, req, media)
            media.remove(row["id"] as Int)
            mapOf("result" to true, "id" to row["id"], "message" to "Removed")
        }

        // ---- AudioService ----
        s.route("GET", "api/audio/profile_list/") { req ->
            val user = s.requireUser(req)
            s.page(req, audio.where { it["user_id"] == user["id"] }.reversed().map { it + MediaRoutes.counts(s, it, 2) }, 30)
        }

        s.route("POST", "api/audio/upload_chunk/") { req ->
            val user = s.requireUser(req)
            val row = chunkTarget(s, req, audio, user) { mapOf("audio_url" to "") }
            val chunk = s.appendChunk("audio-${row["id"]}", req)
            if (chunk.isEnd) {
                row["audio_url"] = s.putFile(chunk.filename, chunk.bytes ?: ByteArray(0), "audio/mpeg")
                row["status"] = 2
            }
            mapOf("result" to true, "id" to row["id"], "is_end" to chunk.isEnd, "size" to chunk.size,
                "uploaded_bytes" to chunk.received, "nextChunk" to chunk.received)
        }

        s.route("POST", "api/audio/poster_upload/") { req ->
            val row = own(s, req, audio)
            mapOf("result" to true, "id" to row["id"], "image" to poster(s, req, row))
        }

        s.route("POST", "api/audio/edit/") { req ->
            val row = edit(s, req, audio)
            mapOf("result" to true, "id" to row["id"], "title" to row["title"], "text" to row["text"],
                "image" to row["poster"])
        }

        s.route("POST", "api/audio/remove/") { req ->
            val row = own(s, req, audio)
            audio.remove(row["id"] as Int)
            mapOf("result" to true, "id" to row["id"], "message" to "Removed")
        }
    }

    /** The row the chunk belongs to: a new one for id 0 (the first chunk), else the user's own row. */
    private fun chunkTarget(s: StubServer, req: Request, table: Table, user: Row, extra: () -> Map<String, Any?>): Row {
        if (req.int("id") > 0) return own(s, req, table)
        return table.add(mapOf(
            "title" to "", "text" to "", "status" to 0, "poster" to "", "poster_large" to "",
            "date_added" to StubServer.now(), "views_count" to 0, "comments_count" to 0, "likes_count" to 0,
            "dislikes_count" to 0, "user_id" to user["id"], "user_full_name" to s.store.fullName(user),
            "user_icon" to s.store.icon(user), "user_gender" to (user["user_gender"]?.toString() ?: "")
        ) + extra())
    }

    /** The row with the request's id when it belongs to the request's user. */
    private fun own(s: StubServer, req: Request, table: Table): Row {
        val user = s.requireUser(req)
        val row = table.get(req.int("id")) ?: throw HttpError(404, "No such item")
        if (row["user_id"] != user["id"]) throw HttpError(403, "Not the owner")
        return row
    }

    private fun edit(s: StubServer, req: Request, table: Table): Row {
        val row = own(s, req, table)
        val title = req.str("title")
        if (title.isBlank()) throw HttpError(400, "Empty title")
        row["title"] = title
        row["text"] = req.str("text")
        return row
    }

    /** Keeps the `poster` file part and points the row's posters at it. */
    private fun poster(s: StubServer, req: Request, row: Row): String {
        val file = req.files["poster"] ?: throw HttpError(400, "No poster")
        val url = s.putFile(file.filename, file.bytes, file.contentType ?: "image/jpeg")
        row["poster"] = url
        row["poster_large"] = url
        return url
    }
}

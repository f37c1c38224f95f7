// Replaces the server's comment endpoints (list, add, edit, remove) that CommentService calls.
package stubserver.routes

import stubserver.HttpError
import stubserver.Row
import stubserver.StubServer

object CommentRoutes {
    fun register(s: StubServer) {
        val comments = s.store.table("comments")

        /** Comment JSON: the row with its author's name and icon and its likes (app label "comments", model "comment"). */
        fun comment(c: Row): Map<String, Any?> {
            val u = s.store.users.get(c["user_id"] as Int?)
            return c + mapOf(
                "likes_count" to CoreRoutes.likeCounts(s, "comments", "comment", c["id"] as Int).first,
                "user_full_name" to (u?.get("user_full_name") ?: ""),
                "user_icon" to (u?.get("user_icon") ?: ""),
                "replies_counter" to comments.rows.count { it["parent_id"] == c["id"] }
            )
        }

        /** The comment the request names by comment_id, if the request's user wrote it. */
        fun own(req: stubserver.Request): Row {
            val me = s.requireUser(req)
            val c = comments.get(req.int("comment_id")) ?: throw HttpError(404, "No such comment")
            if (c["user_id"] != me["id"]) throw HttpError(403, "Not the author")
            return c
        }

        s.route("GET", "api/comments/list/") { req ->
            val appLabel = req.str("app_label")
            val model = req.str("model")
            val objectId = req.int("object_id")
            val found = comments.where { it["app_label"] == appLabel && it["model"] == model && it["object_id"] == objectId }
            // o = 0: newest first; any other value: oldest first.
            val sorted = if (req.int("o") == 0) found.reversed() else found
            val page = s.page(req, sorted.map { comment(it) })
            @Suppress("UNCHECKED_CAST")
            page["elements"] = (page["elements"] as List<Map<String, Any?>>).map { it + ("total_elements" to found.size) }
            page
        }

        s.route("POST", "api/comments/add/") { req ->
            val me = s.requireUser(req)
            val text = req.str("text").trim()
            if (text.isEmpty()) return@route mapOf("result" to false, "message" to "Empty comment")
            val c = comments.add(
                "app_label" to req.str("app_label"),
                "model" to req.str("model"),
                "object_id" to req.int("object_id"),
                "parent_id" to req.int("parent_id"),
                "text" to text,
                "date_added" to StubServer.now(),
                "user_id" to me["id"],
                "img" to ""
            )
            comment(c) + mapOf("result" to true, "message" to "", "user" to (me["username"] ?: ""))
        }

        s.route("POST", "api/comments/edit/") { req ->
            val c = own(req)
            val text = req.str("text").trim()
            if (text.isEmpty()) return@route mapOf("result" to false, "comment_id" to c["id"], "text" to c["text"])
            c["text"] = text
            mapOf("result" to true, "comment_id" to c["id"], "text" to text)
        }

        s.route("POST", "api/comments/remove/") { req ->
            val c = own(req)
            comments.remove(c["id"] as Int)
            mapOf("result" to true, "message" to "")
        }
    }
}

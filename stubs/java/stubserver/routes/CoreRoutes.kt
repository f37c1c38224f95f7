// Replaces the server's like, report and messenger endpoints (LikeService, ReportService, MessengerService).
// Tables: "likes" {app_label, model, object_id, user_id, user_result (1 like, 0 dislike)}, "reports",
// "messages" {user_from_id, user_to_id, text, date_added, is_read}.
package stubserver.routes

import stubserver.HttpError
import stubserver.Row
import stubserver.StubServer

object CoreRoutes {

    /** Likes and dislikes an object has: (likes_count, dislikes_count). Other routes count with this too. */
    fun likeCounts(s: StubServer, appLabel: String, model: String, objectId: Int): Pair<Int, Int> {
        val votes = s.store.table("likes").where { it["app_label"] == appLabel && it["model"] == model && it["object_id"] == objectId }
        return votes.count { it["user_result"] == 1 } to votes.count { it["user_result"] == 0 }
    }

    fun register(s: StubServer) {
        // One vote per user and object: the same vote again takes it back, the other vote replaces it.
        // action is the user's vote afterwards (1 like, 0 dislike, -1 none).
        s.route("POST", "api/like/add/{app_label}/{model}/{object_id}/") { req ->
            val user = s.requireUser(req)
            val appLabel = req.str("app_label")
            val model = req.str("model")
            val objectId = req.int("object_id")
            val vote = req.int("user_result", -1)
            if (vote != 0 && vote != 1) throw HttpError(400, "user_result must be 1 or 0")
            val likes = s.store.table("likes")
            val own = likes.rows.firstOrNull {
                it["app_label"] == appLabel && it["model"] == model && it["object_id"] == objectId && it["user_id"] == user["id"]
            }
            val action = when {
                own == null -> { likes.add("app_label" to appLabel, "model" to model, "object_id" to objectId, "user_id" to user["id"], "user_result" to vote); vote }
                own["user_result"] == vote -> { likes.remove(own["id"] as Int); -1 }
                else -> { own["user_result"] = vote; vote }
            }
            val (likesCount, dislikesCount) = likeCounts(s, appLabel, model, objectId)
            mapOf(
                "result" to true, "app_label" to appLabel, "model" to model, "object_id" to objectId,
                "likes_count" to likesCount, "dislikes_count" to dislikesCount, "user_id" to user["id"], "action" to action
            )
        }

        s.route("POST", "api/report/add/{app_label}/{model}/{object_id}/") { req ->
            val user = s.requireUser(req)
            val text = req.str("text")
            if (text.isBlank()) throw HttpError(400, "Empty report")
            s.store.table("reports").add(
                "app_label" to req.str("app_label"), "model" to req.str("model"), "object_id" to req.int("object_id"),
                "user_id" to user["id"], "text" to text, "date_added" to StubServer.now()
            )
            mapOf("result" to true, "app_label" to req.str("app_label"), "model" to req.str("model"),
                "object_id" to req.int("object_id"), "message" to "Report added")
        }

        // The requester's conversations, newest first; one per other user.
        s.route("POST", "api/messenger/contragents/list/") { req ->
            val user = s.requireUser(req)
            val me = user["id"] as Int
            val mine = s.store.table("messages").where { it["user_from_id"] == me || it["user_to_id"] == me }
            val chats = mine.groupBy { other(it, me) }.map { (_, msgs) ->
                val first = msgs.first()
                val last = msgs.last()
                val from = first["user_from_id"] as Int
                val to = first["user_to_id"] as Int
                val unreadTo = { id: Int -> msgs.count { it["user_to_id"] == id && it["is_read"] == false } }
                mapOf(
                    "id" to first["id"], "messages_in" to unreadTo(me),
                    "user_from_id" to from, "user_to_id" to to,
                    "user_from_fullname" to s.store.fullName(s.store.users.get(from)),
                    "user_to_fullname" to s.store.fullName(s.store.users.get(to)),
                    "user_from_icon" to s.store.icon(s.store.users.get(from)),
                    "user_to_icon" to s.store.icon(s.store.users.get(to)),
                    "new_messages_from" to (unreadTo(from) > 0), "new_messages_to" to (unreadTo(to) > 0),
                    "new_messages_from_count" to unreadTo(from), "new_messages_to_count" to unreadTo(to),
                    "last_message_sample" to (last["text"] as String).take(100),
                    "date_modified" to last["date_added"]
                ) to last["id"] as Int
            }.sortedByDescending { it.second }.map { it.first }
            s.page(req, chats, 30)
        }

        // Messages between the requester and user_id, newest first; those sent to the requester become read.
        s.route("POST", "api/messenger/messages/list/") { req ->
            val user = s.requireUser(req)
            val me = user["id"] as Int
            val otherId = req.int("user_id")
            val msgs = s.store.table("messages").where {
                (it["user_from_id"] == me && it["user_to_id"] == otherId) || (it["user_from_id"] == otherId && it["user_to_id"] == me)
            }.reversed()
            val page = s.page(req, msgs.map { messageJson(s, it) }, 30)
            msgs.filter { it["user_to_id"] == me }.forEach { it["is_read"] = true }
            page
        }

        s.route("POST", "api/messenger/messages/send/") { req ->
            val user = s.requireUser(req)
            val to = s.store.users.get(req.int("user_to")) ?: throw HttpError(404, "No such user")
            val text = req.str("text")
            if (text.isBlank()) throw HttpError(400, "Empty message")
            val row = s.store.table("messages").add(
                "user_from_id" to user["id"], "user_to_id" to to["id"], "text" to text,
                "date_added" to StubServer.now(), "is_read" to false
            )
            messageJson(s, row) + mapOf("result" to true, "message" to "Message sent", "message_user_id" to user["id"])
        }
    }

    private fun other(message: Row, me: Int): Int =
        if (message["user_from_id"] == me) message["user_to_id"] as Int else message["user_from_id"] as Int

    private fun messageJson(s: StubServer, m: Row): Map<String, Any?> {
        val from = s.store.users.get(m["user_from_id"] as Int)
        val to = s.store.users.get(m["user_to_id"] as Int)
        return mapOf(
            "id" to m["id"], "message_user" to m["user_from_id"],
            "user_from_id" to m["user_from_id"], "user_to_id" to m["user_to_id"],
            "user_from_fullname" to s.store.fullName(from), "user_to_fullname" to s.store.fullName(to),
            "user_from_icon" to s.store.icon(from), "user_to_icon" to s.store.icon(to),
            // The conversation screen reads date_modified as "yyyy MM dd HH:mm".
            "date_added" to m["date_added"], "date_modified" to (m["date_added"] as String).replace('-', ' '),
            "is_read" to m["is_read"], "is_deleted_from" to false, "is_deleted_to" to false, "text" to m["text"]
        )
    }
}

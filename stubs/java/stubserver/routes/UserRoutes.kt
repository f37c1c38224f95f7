// Replaces the server's user endpoints (UserService): registration, login, the current user, the users header,
// subscriptions and their lists, and changing names, password and avatar.
package stubserver.routes

import java.time.LocalDateTime
import stubserver.HttpError
import stubserver.Row
import stubserver.StubServer

object UserRoutes {
    fun register(s: StubServer) {
        val users = s.store.users
        val subscriptions = s.store.table("subscriptions")

        fun subscribersCount(id: Any?) = subscriptions.rows.count { it["other_user_id"] == id }
        fun messagesIn(id: Any?) = s.store.table("messages").rows.count { it["user_to_id"] == id && it["is_read"] == false }
        /** Messages the user sent that are not read yet (messages_in: those sent to the user). */
        fun messagesOut(id: Any?) = s.store.table("messages").rows.count { it["user_from_id"] == id && it["is_read"] == false }
        /** The user's courses or disciplines that are not removed. */
        fun ownCount(table: String, id: Any?) = s.store.table(table).rows.count { it["user"] == id && it["is_deleted"] != true }

        /** UserLogin JSON; a refused login or registration gives result false with empty fields. */
        fun login(u: Row?): Map<String, Any?> = linkedMapOf(
            "result" to (u != null),
            "messages_in" to messagesIn(u?.get("id")),
            "key" to (u?.get("key") ?: ""),
            "username" to (u?.get("username") ?: ""),
            "first_name" to (u?.get("first_name") ?: ""),
            "last_name" to (u?.get("last_name") ?: ""),
            "email" to (u?.get("email") ?: ""),
            "description" to "",
            "phone" to "",
            "site" to "",
            "user_icon" to (u?.get("user_icon") ?: ""),
            "videos_count" to ChannelRoutes.mediaOf(s, u?.get("id"), 0).size,
            "audios_count" to ChannelRoutes.mediaOf(s, u?.get("id"), 1).size,
            "courses_count" to ownCount("courses", u?.get("id")),
            "disciplines_count" to ownCount("user_disciplines", u?.get("id")),
            "user_full_name" to (u?.get("user_full_name") ?: ""),
            "user_id" to (u?.get("id") ?: 0),
            "about" to (u?.get("about") ?: ""),
            "interests" to (u?.get("interests") ?: ""),
            "youtube" to (u?.get("youtube") ?: "")
        )

        /** User JSON. */
        fun user(u: Row): Map<String, Any?> = login(u).filterKeys { it != "key" && it != "email" } + mapOf(
            "subscribers_count" to subscribersCount(u["id"]),
            "messages_out" to messagesOut(u["id"]),
            "balance" to (u["balance"] ?: 0)
        )

        /** Subscriber JSON for the user `userId` as listed in the subscription row `sub`. */
        fun subscriber(sub: Row, userId: Any?): Map<String, Any?>? {
            val u = users.get(userId as Int?) ?: return null
            return linkedMapOf(
                "id" to sub["id"],
                "user_id" to u["id"],
                "username" to u["user_full_name"],
                "about" to u["about"],
                "user_icon" to u["user_icon"],
                "date_added" to sub["date_added"],
                "videos_count" to ChannelRoutes.mediaOf(s, u["id"], 0).size,
                "audios_count" to ChannelRoutes.mediaOf(s, u["id"], 1).size,
                "user_subscribers_count" to subscribersCount(u["id"])
            )
        }

        s.route("POST", "api/user/registration/") { req ->
            val email = req.str("email")
            if (users.rows.any { it["email"] == email }) return@route login(null)
            val firstname = req.str("firstname")
            val lastname = req.str("lastname")
            val u = s.store.addUser(
                mapOf(
                    "username" to email, "email" to email,
                    "first_name" to firstname, "last_name" to lastname,
                    "user_full_name" to "$firstname $lastname",
                    "about" to req.str("about"), "interests" to req.str("interests"), "youtube" to req.str("youtube"),
                    "user_icon" to ""
                ),
                req.str("password")
            )
            req.files["image"]?.let { u["user_icon"] = s.putFile(it.filename, it.bytes, it.contentType ?: "image/jpeg") }
            login(u)
        }

        s.route("POST", "api/user/login/") { req ->
            login(s.store.login(req.str("username"), req.str("password")))
        }

        s.route("POST", "api/user/current/") { req -> user(s.requireUser(req)) }

        s.route("GET", "api/user/list/header/") { _ ->
            mapOf("result" to true, "elements" to users.rows.sortedByDescending { subscribersCount(it["id"]) }.map { user(it) })
        }

        s.route("POST", "api/user/subscribe/") { req ->
            val me = s.requireUser(req)
            val other = req.int("user_id")
            if (users.get(other) == null || other == me["id"]) throw HttpError(404, "No such user")
            val existing = subscriptions.rows.firstOrNull { it["user_id"] == me["id"] && it["other_user_id"] == other }
            if (existing != null) subscriptions.remove(existing["id"] as Int)
            else subscriptions.add("user_id" to me["id"], "other_user_id" to other, "date_added" to LocalDateTime.now().toString())
            mapOf(
                "result" to true,
                "subscribed" to (existing == null),
                "user_id" to me["id"],
                "other_user_id" to other,
                "message" to "",
                "subscribed_str" to subscriptions.rows.filter { it["user_id"] == me["id"] }
                    .joinToString(";") { it["other_user_id"].toString() }
            )
        }

        s.route("GET", "api/user/subscribers/list/") { req ->
            val id = req.int("user_id")
            s.page(req, subscriptions.rows.filter { it["other_user_id"] == id }.mapNotNull { subscriber(it, it["user_id"]) }, 30)
        }

        s.route("GET", "api/user/subscribed/list/") { req ->
            val id = req.int("user_id")
            s.page(req, subscriptions.rows.filter { it["user_id"] == id }.mapNotNull { subscriber(it, it["other_user_id"]) }, 30)
        }

        s.route("POST", "api/user/password/update/") { req ->
            val u = s.requireUser(req)
            val password = req.str("password")
            if (password.isEmpty()) return@route mapOf("result" to false, "message" to "Empty password")
            u["password"] = password
            mapOf("result" to true, "message" to "")
        }

        s.route("POST", "api/user/names/update/") { req ->
            val u = s.requireUser(req)
            u["first_name"] = req.str("first_name")
            u["last_name"] = req.str("last_name")
            u["user_full_name"] = "${u["first_name"]} ${u["last_name"]}"
            u["about"] = req.str("about")
            u["interests"] = req.str("interests")
            u["youtube"] = req.str("youtube")
            mapOf(
                "result" to true, "message" to "",
                "first_name" to u["first_name"], "last_name" to u["last_name"],
                "about" to u["about"], "interests" to u["interests"], "youtube" to u["youtube"]
            )
        }

        s.route("POST", "api/user/image/upload/") { req ->
            val u = s.requireUser(req)
            val image = req.files["image"] ?: return@route mapOf("result" to false, "message" to "No image")
            u["user_icon"] = s.putFile(image.filename, image.bytes, image.contentType ?: "image/jpeg")
            mapOf("result" to true, "message" to "", "image" to u["user_icon"])
        }
    }
}

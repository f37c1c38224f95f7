// Replaces the remote server's database: in-memory tables of rows (maps) with ids given in order, and the
// users (password, login key, coin balance) the server replacement checks every request against.
package stubserver

import java.util.UUID

typealias Row = MutableMap<String, Any?>

/** Rows in insertion order; add() gives each row the next "id" (from 1) unless it brings its own. */
class Table(val name: String) {
    val rows = mutableListOf<Row>()
    private var nextId = 1

    fun add(values: Map<String, Any?>): Row {
        val row: Row = linkedMapOf()
        row["id"] = (values["id"] as? Int)?.takeIf { it > 0 } ?: nextId
        row.putAll(values.filterKeys { it != "id" })
        nextId = maxOf(nextId, (row["id"] as Int) + 1)
        rows += row
        return row
    }

    fun add(vararg values: Pair<String, Any?>): Row = add(values.toMap())

    fun get(id: Int?): Row? = rows.firstOrNull { it["id"] == id }

    fun remove(id: Int?): Row? = get(id)?.also { rows.remove(it) }

    fun where(predicate: (Row) -> Boolean): List<Row> = rows.filter(predicate)
}

class Store {
    private val tables = linkedMapOf<String, Table>()

    fun table(name: String): Table = tables.getOrPut(name) { Table(name) }

    /**
     * Users: "id" (= user_id), the fields the registration gave under the JSON names of UserLogin/User
     * (username, first_name, last_name, email, user_icon, about, ...), plus "password", "key" (login key) and
     * "balance" (coins).
     */
    val users: Table get() = table("users")

    /** The avatar URL of a user who gave none (set by StubServer to an image it serves). */
    var defaultIcon = ""

    /** Registration: stores the user with its password, a new login key, no coins and the default avatar if none. */
    fun addUser(fields: Map<String, Any?>, password: String): Row =
        users.add(fields + (if ((fields["user_icon"] as String?).isNullOrEmpty()) mapOf("user_icon" to defaultIcon) else emptyMap()) + mapOf("password" to password, "key" to UUID.randomUUID().toString().replace("-", ""), "balance" to 0))

    /** Login: the user whose username or email is `login` and whose password matches, else null. */
    fun login(login: String, password: String): Row? =
        users.rows.firstOrNull { (it["username"] == login || it["email"] == login) && it["password"] == password }

    fun userByKey(key: String?): Row? = if (key.isNullOrEmpty()) null else users.rows.firstOrNull { it["key"] == key }

    fun fullName(user: Row?): String = user?.get("user_full_name") as String?
        ?: listOfNotNull(user?.get("first_name"), user?.get("last_name")).joinToString(" ")

    fun icon(user: Row?): String = user?.get("user_icon") as String? ?: ""

    /** Subscriptions are rows of "subscriptions" {user_id: who subscribes, other_user_id: to whom}. */
    fun subscribersCount(userId: Int): Int = table("subscriptions").rows.count { it["other_user_id"] == userId }

    fun balance(userId: Int): Int = users.get(userId)?.get("balance") as Int? ?: 0

    fun credit(userId: Int, coins: Int) {
        val user = users.get(userId) ?: throw IllegalArgumentException("No user $userId")
        user["balance"] = (user["balance"] as Int? ?: 0) + coins
    }

    /** Takes `coins` from the user's balance; false (and nothing taken) when the balance is short. */
    fun debit(user: Row, coins: Int): Boolean {
        val balance = user["balance"] as Int? ?: 0
        if (balance < coins) return false
        user["balance"] = balance - coins
        return true
    }
}

// Replaces the app's remote REST server (the host behind network/services/*.kt, which cannot be had here):
// a small HTTP server on 127.0.0.1 that keeps everything in memory (Store). Each area adds its endpoints in
// routes/<Area>Routes.kt through route(); StubServer.start() registers them all.
//
// Writing routes:   s.route("POST", "api/like/add/{app_label}/{model}/{object_id}/") { req -> ... }
//   req["name"] / req.int("object_id") / req.bool("is_end") read path params, form fields, multipart text parts
//   and query parameters; req.files["poster"] is a file part; s.user(req) / s.requireUser(req) give the user row
//   of the request's key (Authorization header, field/part `key` or field `k`); s.store.table("likes") holds rows
//   (Map, "id" given by add); s.page(req, rows, defaultSize) builds {elements,totalPages,totalElements} from
//   p/s/q; s.appendChunk(...) keeps chunked uploads; s.putFile(...) serves bytes at a URL of the server. Return a
//   Map/List/model (JSON), null (404) or a Reply; throw HttpError(status, message) to refuse.
// Tests: val server = StubServer.start(); System.setProperty("smotrofon.base_url", server.baseUrl);
//   server.credit(userId, coins); server.store.users.get(id); server.stop().
package stubserver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import stubserver.routes.ChannelRoutes
import stubserver.routes.CommentRoutes
import stubserver.routes.CoreRoutes
import stubserver.routes.CourseRoutes
import stubserver.routes.MediaRoutes
import stubserver.routes.MyContentRoutes
import stubserver.routes.UserRoutes

/**
 * A route handler gets the parsed request and returns what to send:
 * a Reply (status, bytes, content type) as it is, a ByteArray as application/octet-stream,
 * null as a 404 JSON, anything else (Map, List, a @JsonClass model) as JSON with status 200.
 * Throwing HttpError sends its status with {"result":false,"message":...}.
 */
typealias Handler = (Request) -> Any?

/** A null that is written out as JSON null (Moshi leaves out null map values), as the server sends for an empty field. */
object JsonNull : JsonAdapter<JsonNull>() {
    override fun fromJson(reader: JsonReader): JsonNull? = reader.nextNull()

    override fun toJson(writer: JsonWriter, value: JsonNull?) {
        val serializeNulls = writer.serializeNulls
        writer.serializeNulls = true
        writer.nullValue()
        writer.serializeNulls = serializeNulls
    }
}

class HttpError(val status: Int, message: String) : RuntimeException(message)

class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8")

class FilePart(val name: String, val filename: String, val contentType: String?, val bytes: ByteArray)

class Request(
    val method: String,
    /** Path without the leading slash, e.g. "api/course/info/". */
    val path: String,
    val headers: Map<String, String>,
    val query: Map<String, List<String>>,
    /** Urlencoded fields, multipart text parts and top-level JSON body values. */
    val form: Map<String, List<String>>,
    val files: Map<String, FilePart>,
    val pathParams: Map<String, String>,
    val body: ByteArray
) {
    /** Path parameter, then form field / text part, then query parameter (last value given). */
    operator fun get(name: String): String? =
        pathParams[name] ?: form[name]?.lastOrNull() ?: query[name]?.lastOrNull()

    fun all(name: String): List<String> = form[name] ?: query[name] ?: listOfNotNull(pathParams[name])

    fun str(name: String, default: String = ""): String = get(name) ?: default

    fun int(name: String, default: Int = 0): Int =
        get(name)?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: default

    fun long(name: String, default: Long = 0L): Long =
        get(name)?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: default

    fun float(name: String, default: Float = 0f): Float = get(name)?.trim()?.toFloatOrNull() ?: default

    fun bool(name: String, default: Boolean = false): Boolean =
        get(name)?.trim()?.lowercase()?.let { it == "true" || it == "1" } ?: default

    fun header(name: String): String? = headers[name.lowercase()]

    /** The login key as the services send it: Authorization header, field/part `key`, field `k`. */
    val key: String?
        get() = header("Authorization")?.takeIf { it.isNotEmpty() } ?: get("key")?.takeIf { it.isNotEmpty() }
            ?: get("k")?.takeIf { it.isNotEmpty() }
}

class StubServer private constructor(private val http: HttpServer, private val executor: ExecutorService) {

    val port: Int get() = http.address.port
    val baseUrl: String = "http://127.0.0.1:${http.address.port}/"
    val store = Store()
    val moshi: Moshi = Moshi.Builder().add(JsonNull::class.java, JsonNull).add(KotlinJsonAdapterFactory()).build()
    private val anyAdapter = moshi.adapter(Any::class.java)

    private class Route(val method: String, val pattern: String, val regex: Regex, val names: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()

    /** Adds an endpoint; pattern is the service path without the leading slash, e.g. "api/like/add/{app_label}/{model}/{object_id}/". */
    fun route(method: String, pattern: String, handler: Handler) {
        val names = mutableListOf<String>()
        val p = pattern.trimStart('/')
        val sb = StringBuilder()
        var i = 0
        while (i < p.length) {
            val open = p.indexOf('{', i)
            if (open < 0) { sb.append(Regex.escape(p.substring(i))); break }
            if (open > i) sb.append(Regex.escape(p.substring(i, open)))
            val close = p.indexOf('}', open)
            names += p.substring(open + 1, close)
            sb.append("([^/]+?)")
            i = close + 1
        }
        synchronized(routes) { routes += Route(method.uppercase(), p, Regex(sb.toString()), names, handler) }
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    // ---- users, coins, files: helpers for routes and tests ----

    /** Test-only: gives the user coins. No endpoint or setting reaches this. */
    fun credit(userId: Int, coins: Int) = synchronized(store) { store.credit(userId, coins) }

    /** The user the request's key belongs to, or null. */
    fun user(req: Request): Row? = store.userByKey(req.key)

    /** The request's user, or HttpError 401. */
    fun requireUser(req: Request): Row = user(req) ?: throw HttpError(401, "Not authorized")

    init {
        // A plain grey square for users without an avatar, so every user_icon is an image URL.
        val avatar = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
        avatar.createGraphics().apply { color = java.awt.Color.GRAY; fillRect(0, 0, 48, 48) }
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(avatar, "png", it) }
        store.defaultIcon = putFile("avatar.png", png.toByteArray(), "image/png")
    }

    /** Keeps bytes the server serves itself at GET files/{id}/{name}; returns the full URL. */
    fun putFile(name: String, bytes: ByteArray, contentType: String = "application/octet-stream"): String {
        val row = store.table("files").add(mapOf("name" to name, "bytes" to bytes, "content_type" to contentType))
        return "${baseUrl}files/${row["id"]}/" + java.net.URLEncoder.encode(name, Charsets.UTF_8).replace("+", "%20")
    }

    /** The bytes behind a URL from putFile (null if not held). */
    fun fileBytes(url: String): ByteArray? {
        val id = url.removePrefix(baseUrl).removePrefix("files/").substringBefore('/').toIntOrNull() ?: return null
        return store.table("files").get(id)?.get("bytes") as ByteArray?
    }

    /**
     * One chunk of a chunked upload (the client sends the file part `filePart`, the whole length `size` and
     * `is_end`): appends the chunk to the upload held under uploadKey. The result's `received` is the byte count
     * held so far (the client's next offset); `isEnd` when the client says so or all bytes are in.
     */
    fun appendChunk(uploadKey: String, req: Request, filePart: String = "file"): Chunked {
        val uploads = store.table("uploads")
        val row = uploads.rows.firstOrNull { it["upload_key"] == uploadKey }
            ?: uploads.add(mapOf("upload_key" to uploadKey, "data" to ByteArrayOutputStream()))
        val data = row["data"] as ByteArrayOutputStream
        val part = req.files[filePart]
        if (part != null) data.write(part.bytes)
        val size = req.long("size", data.size().toLong())
        val received = data.size().toLong()
        val isEnd = req.bool("is_end") || received >= size
        return Chunked(received, size, isEnd, part?.filename ?: req.str("filename"), if (isEnd) data.toByteArray() else null)
    }

    class Chunked(val received: Long, val size: Long, val isEnd: Boolean, val filename: String, val bytes: ByteArray?)

    /**
     * The paging envelope the list responses read: elements of page `p` (from 1) of size `s` (default
     * defaultSize), after keeping the items whose text contains `q` (ignoring case) when q is not empty;
     * totalPages, totalElements and result beside them.
     */
    fun <T> page(req: Request, items: List<T>, defaultSize: Int = 10, text: (T) -> String = ::defaultText): MutableMap<String, Any?> {
        val q = req.str("q").trim()
        val kept = if (q.isEmpty()) items else items.filter { text(it).contains(q, ignoreCase = true) }
        val size = req.int("s", defaultSize).let { if (it > 0) it else defaultSize }
        val p = req.int("p", 1).coerceAtLeast(1)
        val from = ((p - 1).toLong() * size).coerceAtMost(kept.size.toLong()).toInt()
        val to = (from + size).coerceAtMost(kept.size)
        return linkedMapOf(
            "result" to true,
            "elements" to kept.subList(from, to).toList(),
            "totalPages" to (kept.size + size - 1) / size,
            "totalElements" to kept.size
        )
    }

    fun toJson(value: Any?): String = anyAdapter.toJson(value)

    // ---- dispatch ----

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.rawPath.trimStart('/')
            val method = ex.requestMethod.uppercase()
            val found = synchronized(routes) {
                routes.asSequence().filter { it.method == method || (method == "HEAD" && it.method == "GET") }
                    .firstNotNullOfOrNull { r -> r.regex.matchEntire(path)?.let { r to it } }
            }
            if (found == null) {
                json(404, mapOf("result" to false, "message" to "No such endpoint: $method /$path"))
            } else {
                val (route, match) = found
                val params = route.names.mapIndexed { i, n -> n to decode(match.groupValues[i + 1]) }.toMap()
                val req = parse(ex, path, params)
                val out = synchronized(store) { route.handler(req) }
                when (out) {
                    is Reply -> out
                    is ByteArray -> Reply(200, out, "application/octet-stream")
                    null -> json(404, mapOf("result" to false, "message" to "Not found"))
                    else -> Reply(200, toJson(out).toByteArray())
                }
            }
        } catch (e: HttpError) {
            json(e.status, mapOf("result" to false, "message" to e.message))
        } catch (e: Exception) {
            json(500, mapOf("result" to false, "message" to (e.message ?: e.toString())))
        }
        ex.responseHeaders.add("Content-Type", reply.contentType)
        if (ex.requestMethod.equals("HEAD", true) || reply.status == 204) {
            ex.sendResponseHeaders(reply.status, -1)
        } else {
            ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            ex.responseBody.use { it.write(reply.body) }
        }
        ex.close()
    }

    fun json(status: Int, value: Any?) = Reply(status, toJson(value).toByteArray())

    private fun parse(ex: HttpExchange, path: String, params: Map<String, String>): Request {
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.lastOrNull() ?: "") }
        val body = ex.requestBody.use { it.readBytes() }
        val query = parseUrlEncoded(ex.requestURI.rawQuery ?: "")
        val form = linkedMapOf<String, MutableList<String>>()
        val files = linkedMapOf<String, FilePart>()
        val type = headers["content-type"] ?: ""
        when {
            type.startsWith("application/x-www-form-urlencoded") ->
                parseUrlEncoded(String(body, Charsets.UTF_8)).forEach { (k, v) -> form.getOrPut(k) { mutableListOf() } += v }
            type.startsWith("multipart/") -> {
                val boundary = type.substringAfter("boundary=", "").substringBefore(';').trim().trim('"')
                if (boundary.isNotEmpty()) parseMultipart(body, boundary, form, files)
            }
            type.startsWith("application/json") && body.isNotEmpty() -> {
                val parsed = anyAdapter.fromJson(String(body, Charsets.UTF_8))
                if (parsed is Map<*, *>) parsed.forEach { (k, v) -> if (v != null) form[k.toString()] = mutableListOf(scalar(v)) }
            }
        }
        return Request(ex.requestMethod.uppercase(), path, headers, query, form, files, params, body)
    }

    private fun scalar(v: Any): String = when {
        v is Double && v == Math.floor(v) && !v.isInfinite() -> v.toLong().toString()
        v is Map<*, *> || v is List<*> -> toJson(v)
        else -> v.toString()
    }

    private fun parseMultipart(body: ByteArray, boundary: String, form: MutableMap<String, MutableList<String>>, files: MutableMap<String, FilePart>) {
        val delim = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val sep = "\r\n--$boundary".toByteArray(Charsets.ISO_8859_1)
        val headEnd = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)
        var pos = indexOf(body, delim, 0)
        if (pos < 0) return
        pos += delim.size
        while (pos + 1 < body.size && !(body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte())) {
            if (body[pos] == '\r'.code.toByte()) pos += 2
            val he = indexOf(body, headEnd, pos)
            if (he < 0) return
            val partHeaders = String(body, pos, he - pos, Charsets.UTF_8).split("\r\n")
                .filter { ':' in it }.associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val start = he + headEnd.size
            val end = indexOf(body, sep, start)
            if (end < 0) return
            val data = body.copyOfRange(start, end)
            val disposition = partHeaders["content-disposition"] ?: ""
            val name = dispositionValue(disposition, "name")
            val filename = dispositionValue(disposition, "filename")
            val ctype = partHeaders["content-type"]
            if (name != null) {
                if (filename != null) {
                    files[name] = FilePart(name, filename, ctype, data)
                } else {
                    var text = String(data, Charsets.UTF_8)
                    // A String part sent through a JSON converter arrives as a JSON string literal.
                    if (ctype?.startsWith("application/json") == true && text.startsWith("\"")) {
                        text = anyAdapter.fromJson(text)?.toString() ?: text
                    }
                    form.getOrPut(name) { mutableListOf() } += text
                }
            }
            pos = end + sep.size
        }
    }

    private fun dispositionValue(disposition: String, key: String): String? =
        Regex("(?:^|;)\\s*$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)

    private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
        val last = hay.size - needle.size
        var i = from
        outer@ while (i <= last) {
            if (hay[i] != needle[0]) { i++; continue }
            for (j in 1 until needle.size) if (hay[i + j] != needle[j]) { i++; continue@outer }
            return i
        }
        return -1
    }

    companion object {
        /** Starts a server on 127.0.0.1 (port 0 = a free port) with every area's routes. */
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val executor = Executors.newCachedThreadPool { r -> Thread(r, "stubserver").apply { isDaemon = true } }
            http.executor = executor
            val server = StubServer(http, executor)
            server.registerBuiltIns()
            CoreRoutes.register(server)
            CourseRoutes.register(server)
            CommentRoutes.register(server)
            UserRoutes.register(server)
            MyContentRoutes.register(server)
            MediaRoutes.register(server)
            ChannelRoutes.register(server)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** Standalone: `StubServer [port]` (default 8080) prints its base URL and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toIntOrNull() ?: 8080)
            println(server.baseUrl)
            Thread.currentThread().join()
        }

        fun parseUrlEncoded(s: String): Map<String, List<String>> {
            val out = linkedMapOf<String, MutableList<String>>()
            if (s.isEmpty()) return out
            for (pair in s.split('&')) {
                if (pair.isEmpty()) continue
                val k = decode(pair.substringBefore('='))
                val v = if ('=' in pair) decode(pair.substringAfter('=')) else ""
                out.getOrPut(k) { mutableListOf() } += v
            }
            return out
        }

        /** A date as the app reads it ("yyyy-MM-dd HH:mm"). */
        fun now(): String = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))

        private fun decode(s: String): String = URLDecoder.decode(s, Charsets.UTF_8)

        /** Text a list item is searched by: the common text fields of a Row, else toString(). */
        fun defaultText(item: Any?): String = when (item) {
            is Map<*, *> -> listOf("title", "name", "text", "description", "username", "first_name", "last_name", "email")
                .mapNotNull { item[it]?.toString() }.joinToString(" ")
            else -> item.toString()
        }
    }

    private fun registerBuiltIns() {
        route("GET", "files/{id}/{name}") { req ->
            val row = store.table("files").get(req.int("id")) ?: return@route null
            Reply(200, row["bytes"] as ByteArray, row["content_type"] as String)
        }
    }
}

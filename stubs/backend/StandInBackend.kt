// Stand-in for the app's backend server, which can't be had here: a small plain-HTTP server on
// localhost that keeps its data in memory, seeded from stubs/backend/seed.json, and computes each
// answer from that data and the request. The app reaches it through its own base-URL setting (the
// "base_url_key" preference that app/di2/EnvironmentStore reads).
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The server. Endpoints are paths below /api/ matched by method and pattern (`{name}` stands for
 * one path segment); each handler gets the request and answers with a status and a JSON body.
 */
class StandInBackend(seedFile: File = File("stubs/backend/seed.json")) {

    /**
     * One request: its path parameters, query parameters, JSON body (an object or an array, null
     * when empty) and the session token the app sends in its "Token" header (null without one).
     */
    class Request(val path: Map<String, String>, val query: Map<String, String>, val body: JsonElement?, val token: String? = null)

    /**
     * One answer: an HTTP status and a body that Gson writes as JSON (null for none), or, for a
     * [contentType] other than JSON, a text body written as it is (a web page); and any headers
     * (a redirect's Location).
     */
    class Response(
        val status: Int,
        val body: Any?,
        val contentType: String = "application/json; charset=utf-8",
        val headers: Map<String, String> = emptyMap(),
    )

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Request) -> Response)

    /** The seed, kept in memory and changed by the requests. */
    val data: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject

    private val gson = Gson()
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    /** The base URL that the app's "base_url_key" preference takes, valid once [start] returned. */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/api/"

    init {
        // The splash screen's version check: REQUIRED below the lowest supported version,
        // RECOMMENDED below the latest one, no update otherwise.
        route("GET", "v1/mobile-app-version/{version}") { request ->
            val versions = data.getAsJsonObject("appVersions")
            val current = request.path.getValue("version")
            val update = when {
                compareVersions(current, versions["required"].asString) < 0 -> "REQUIRED"
                compareVersions(current, versions["latest"].asString) < 0 -> "RECOMMENDED"
                else -> null
            }
            Response(200, mapOf("update" to update))
        }
        // The signed-in user's profile: the user whose token the request carries.
        route("GET", "v1/profile") { request ->
            val user = userFor(request) ?: return@route unauthorized()
            Response(200, user.getAsJsonObject("profile"))
        }
        ordersRoutes()
        searchRoutes()
        authRoutes()
        departmentsRoutes()
        notificationsRoutes()
        orderDetailRoutes()
        changeOrderRoutes()
        pushRoutes()
        returnRoutes()
        tilesRoutes()
        paymentRoutes()
        courierRoutes()
        profileRoutes()
        supportRoutes()
        sendingRoutes()
        tipsRoutes()
        trackingRoutes()
    }

    /** The seeded user that the request's token belongs to, or null for none or an unknown one. */
    fun userFor(request: Request): JsonObject? =
        data.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["token"].asString == request.token }

    /**
     * The records of the seed's [key] array that belong to the request's user (their "owner" is
     * its token), in seed order; null when the token is unknown.
     */
    fun ownedBy(request: Request, key: String): List<JsonObject>? {
        userFor(request) ?: return null
        return data.getAsJsonArray(key).map { it.asJsonObject }.filter { it["owner"].asString == request.token }
    }

    /** A record as the app reads it: the seed's fields less the owner's token. */
    fun withoutOwner(record: JsonObject): JsonObject = record.deepCopy().apply { remove("owner") }

    fun unauthorized() = Response(401, mapOf("code" to "UNAUTHORIZED", "message" to "Unknown or missing token"))

    /** Adds an endpoint; [path] is relative to /api/, as the Retrofit interfaces write it. */
    fun route(method: String, path: String, handler: (Request) -> Response) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex(path.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
        routes += Route(method, pattern, names, handler)
    }

    /** Starts listening on a free port of the loopback address. */
    fun start(): StandInBackend {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/api/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/api/")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            java.net.URLDecoder.decode(name, "UTF-8") to java.net.URLDecoder.decode(value, "UTF-8")
        }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) null else JsonParser.parseString(text)
        val response = routes.firstNotNullOfOrNull { route ->
            val match = route.pattern.matchEntire(path)
            if (match == null || route.method != exchange.requestMethod) {
                null
            } else {
                val params = route.names.zip(match.groupValues.drop(1)).toMap()
                synchronized(data) { route.handler(Request(params, query, body, exchange.requestHeaders.getFirst("Token"))) }
            }
        } ?: Response(404, mapOf("code" to "NOT_FOUND", "message" to "No endpoint ${exchange.requestMethod} $path"))
        val bytes = response.body?.let { if (it is String && !response.contentType.startsWith("application/json")) it.toByteArray() else gson.toJson(it).toByteArray() } ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        println("stand-in backend: ${exchange.requestMethod} /api/$path -> ${response.status}")
    }

    companion object {
        /** Compares dotted version numbers part by part, a missing part counting as 0. */
        fun compareVersions(a: String, b: String): Int {
            val left = a.split('.').map { it.toIntOrNull() ?: 0 }
            val right = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(left.size, right.size)) {
                val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
                if (diff != 0) return diff
            }
            return 0
        }

        /** Runs the server alone until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = StandInBackend().start()
            println("stand-in backend at ${backend.baseUrl}")
        }
    }
}

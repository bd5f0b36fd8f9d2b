// Stand-in for the app's backend server (see StandInBackend.kt): the order search's endpoints,
// answered from the seeded orders and the signed-in user's search history in memory.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * The order search (order.api.OrderApi): GET v1/orders/search?track finds the user's orders whose
 * track or outer track is the one asked (ignoring case and all but letters and digits) and adds
 * each found order to the front of the user's searchHistory (the ids of the orders found before,
 * newest first, each once); GET v1/orders/search/history lists those orders; DELETE
 * v1/orders/{id}/search/history takes one out of it. Orders are answered in OrderDto's JSON names,
 * without the seed's owner field. Each needs a known token (401 otherwise).
 */
internal fun StandInBackend.searchRoutes() {
    fun historyOf(user: JsonObject): JsonArray =
        user.getAsJsonArray("searchHistory") ?: JsonArray().also { user.add("searchHistory", it) }

    route("GET", "v1/orders/search") { request ->
        val user = userFor(request) ?: return@route unauthorized()
        val track = request.query["track"].orEmpty().trim()
        if (track.isEmpty()) return@route StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "No track given"))
        // The app's search field drops all but letters and digits ("TR-5505" arrives as "TR5505"),
        // so tracks are compared on those alone.
        fun key(text: String?) = text.orEmpty().filter(Char::isLetterOrDigit).lowercase()
        val found = ownedBy(request, "orders")!!.filter {
            key(it["track"]?.asString) == key(track) || key(it["outerTrack"]?.asString) == key(track)
        }
        val history = historyOf(user)
        for (order in found.reversed()) {
            val id = JsonPrimitive(order["id"].asString)
            history.remove(id)
            val ids = listOf(id) + history.toList()
            while (history.size() > 0) history.remove(0)
            ids.forEach { history.add(it) }
        }
        StandInBackend.Response(200, found.map(::withoutOwner))
    }

    route("GET", "v1/orders/search/history") { request ->
        val user = userFor(request) ?: return@route unauthorized()
        val orders = ownedBy(request, "orders")!!.associateBy { it["id"].asString }
        StandInBackend.Response(200, historyOf(user).mapNotNull { orders[it.asString]?.let(::withoutOwner) })
    }

    route("DELETE", "v1/orders/{id}/search/history") { request ->
        val user = userFor(request) ?: return@route unauthorized()
        val id = request.path.getValue("id")
        val history = historyOf(user)
        val entry = history.firstOrNull { it.asString == id }
            ?: return@route StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "Order $id is not in the search history"))
        history.remove(entry)
        StandInBackend.Response(200, null)
    }
}

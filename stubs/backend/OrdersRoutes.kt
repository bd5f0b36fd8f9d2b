// Stand-in for the orders endpoints of the app's backend server (see StandInBackend.kt): the
// orders lists of the three tabs, page by page, moving orders to and from the archive and the
// seen statuses, all over the seeded "orders" array of the signed-in user (its tiles: TilesRoutes.kt).
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Registers the orders endpoints. Each order of the seed belongs to the user whose token is its
 * "owner"; its "type" (DELIVERY or SENDING) and "isArchived" say which tab lists it, and the rest
 * of its fields are the app's OrderDto. Every endpoint answers 401 without a known token.
 */
internal fun StandInBackend.ordersRoutes() {
    /**
     * One page of the orders that [inTab] picks: "page" counts from 0 and "size" orders make a
     * page (15 without it), so a page past the last one holds no orders. Each order goes out as
     * the app reads it, without its owner.
     */
    fun page(request: StandInBackend.Request, inTab: (JsonObject) -> Boolean): StandInBackend.Response {
        val orders = ownedBy(request, "orders")?.filter(inTab) ?: return unauthorized()
        val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val size = request.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 15
        val slice = orders.drop(page * size).take(size).map(::withoutOwner)
        return StandInBackend.Response(
            200,
            mapOf(
                "orders" to slice,
                "totalCount" to orders.size,
                "currentPage" to page,
                "pageCount" to (orders.size + size - 1) / size
            )
        )
    }

    fun isArchived(order: JsonObject) = order["isArchived"].asString.toBoolean()

    route("GET", "v1/orders/delivery") { request ->
        page(request) { it["type"].asString == "DELIVERY" && !isArchived(it) }
    }
    route("GET", "v1/orders/sending") { request ->
        page(request) { it["type"].asString == "SENDING" && !isArchived(it) }
    }
    route("GET", "v1/orders/archive") { request ->
        page(request) { isArchived(it) }
    }

    /**
     * Sets "isArchived" of the user's orders whose ids the body (a JSON array of ids) lists; ids
     * that aren't the user's are left alone. 400 without an array body.
     */
    fun moveArchive(request: StandInBackend.Request, archived: Boolean): StandInBackend.Response {
        val orders = ownedBy(request, "orders") ?: return unauthorized()
        val body = request.body?.takeIf { it.isJsonArray }?.asJsonArray
            ?: return StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "A JSON array of order ids is expected"))
        val ids = body.map { it.asString }.toSet()
        orders.filter { it["id"].asString in ids }.forEach { it.add("isArchived", JsonPrimitive(archived.toString())) }
        return StandInBackend.Response(200, null)
    }

    route("POST", "v1/orders/to-archive") { request -> moveArchive(request, true) }
    route("POST", "v1/orders/from-archive") { request -> moveArchive(request, false) }

    // The statuses the user has seen on the list: each listed order of the user keeps the status
    // as its "viewed" one, so the list doesn't play that status's animation again.
    route("POST", "v1/orders/set-viewed-in-list") { request ->
        val orders = ownedBy(request, "orders") ?: return@route unauthorized()
        val body = request.body?.takeIf { it.isJsonArray }?.asJsonArray
            ?: return@route StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "A JSON array of seen statuses is expected"))
        body.map { it.asJsonObject }.forEach { seen ->
            orders.firstOrNull { it["id"].asString == seen["orderId"].asString }
                ?.add("viewed", JsonPrimitive(seen["status"].asString))
        }
        StandInBackend.Response(200, null)
    }
}

// Stand-in for the courier endpoints of the app's backend server (see StandInBackend.kt): rating the
// courier of an order and the order's tips layout, computed from and stored on the signed-in user's
// seeded orders.
package backend

import com.google.gson.JsonObject

/**
 * Registers the courier endpoints of order.api.OrderApi. An order may hold `courierRatingStatus`
 * (AVAILABLE while it can be rated, DONE once rated), `courierRatingValue` and `tipsLayoutId` (the
 * tips SDK's layout of its courier). An order the user doesn't own is a 404, an unknown token a 401.
 */
internal fun StandInBackend.courierRoutes() {
    fun JsonObject.text(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
    fun notFound() = StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "No such order"))
    fun badRequest(message: String) = StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to message))

    // RateCourierRequestDto: its orderId is the order's id or track number (the detail sends the
    // track), rating 1 to 5. The rating is stored on the order, whose detail then shows it as DONE;
    // an order that can't be rated (not AVAILABLE) is a 400.
    route("POST", "v1/courier-rating/save") { request ->
        val orders = ownedBy(request, "orders") ?: return@route unauthorized()
        val body = request.body?.takeIf { it.isJsonObject }?.asJsonObject ?: return@route badRequest("A rating is expected")
        val key = body.text("orderId")
        val order = orders.firstOrNull { it.text("id") == key || it.text("track") == key } ?: return@route notFound()
        val rating = body.text("rating")?.toIntOrNull()?.takeIf { it in 1..5 } ?: return@route badRequest("The rating is 1 to 5")
        if (order.text("courierRatingStatus") != "AVAILABLE") return@route badRequest("The courier can't be rated")
        order.addProperty("courierRatingStatus", "DONE")
        order.addProperty("courierRatingValue", rating.toString())
        StandInBackend.Response(200, null)
    }

    // LayoutIdDto: the order's tips layout; 404 for an order without one.
    route("GET", "v1/courier-rating/tips/layoutId/{id}") { request ->
        val orders = ownedBy(request, "orders") ?: return@route unauthorized()
        val order = orders.firstOrNull { it.text("id") == request.path.getValue("id") } ?: return@route notFound()
        val layoutId = order.text("tipsLayoutId") ?: return@route notFound()
        StandInBackend.Response(200, mapOf("layoutId" to layoutId))
    }
}

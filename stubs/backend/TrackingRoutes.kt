// Stand-in for the courier tracking endpoints of the app's backend server (see StandInBackend.kt):
// where the courier bringing an order is at the request's time, walked along the order's seeded
// route, and the answer to the tracking map's survey whether the courier called.
package backend

import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Registers GET v1/orders/{orderId}/courier/coordinates (order.api.OrderApi). An order with a
 * courier may hold `courierRoute`, the [lat, lon] points that its courier passes, one every five
 * seconds, from the first again after the last. The answer (LatLonDto) is the point of the request's
 * `datetime` (yyyy-MM-dd'T'HH:mm:ss and the zone's offset, as the app sends it); an order without a courier or route is
 * a 404, one the user doesn't own too, an unknown token a 401, a missing or bad datetime a 400.
 */
internal fun StandInBackend.trackingRoutes() {
    fun notFound() = StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "No courier is bringing this order"))

    route("GET", "v1/orders/{orderId}/courier/coordinates") { request ->
        val orders = ownedBy(request, "orders") ?: return@route unauthorized()
        val order: JsonObject = orders.firstOrNull { it["id"].asString == request.path.getValue("orderId") }
            ?: return@route notFound()
        val route = order.getAsJsonArray("courierRoute")?.takeIf { order.has("courier") && it.size() > 0 }
            ?: return@route notFound()
        val time = runCatching {
            OffsetDateTime.parse(request.query.getValue("datetime"), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX][X]"))
        }.getOrNull() ?: return@route StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "A datetime is expected"))
        // Five seconds a point: the point that the courier has reached at that time.
        val point = route[Math.floorMod(time.toEpochSecond() / 5, route.size().toLong()).toInt()].asJsonArray
        StandInBackend.Response(200, mapOf("lat" to point[0].asDouble, "lon" to point[1].asDouble))
    }

    // SaveCallFeedbackDto {successCall}: whether the courier called, stored on the order as
    // `courierCallFeedback`; a body without it is a 400.
    route("POST", "v1/orders/{orderId}/courier/save-feedback") { request ->
        val orders = ownedBy(request, "orders") ?: return@route unauthorized()
        val order = orders.firstOrNull { it["id"].asString == request.path.getValue("orderId") }
            ?: return@route StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "No such order"))
        val answer = request.body?.takeIf { it.isJsonObject }?.asJsonObject?.get("successCall")
            ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
            ?: return@route StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "successCall is expected"))
        order.addProperty("courierCallFeedback", answer.asBoolean)
        StandInBackend.Response(200, null)
    }
}

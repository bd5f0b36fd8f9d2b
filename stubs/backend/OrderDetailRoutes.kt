// Stand-in for the order-detail endpoints of the app's backend server (see StandInBackend.kt): the
// detail's two screens, the operations an order allows, whether a courier is bringing it, its
// payment data, and renaming it, all computed from the signed-in user's seeded orders.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal

/**
 * Registers the order-detail endpoints (order.api.OrderApi, app.payment.api.PaymentApi; no other
 * interface declares these paths; the return status is in ReturnRoutes.kt). Each answers from one
 * of the user's seeded orders, in the JSON names of the DTO that the method returns (Gson's
 * @SerializedName); an order the user doesn't own, or none, is a 404 and an unknown token a 401.
 * Besides the list fields an order may hold `statuses` (its status history), `senderAddress`,
 * `consignee`, `consigneePhone`, `shipmentContent`, `serviceCode`, `parcels`, `deliveryDateType`,
 * `pincode`, `addressToDetails` (lat, lon, entrance, floor, entryCode of `addressTo`), `courier`
 * (CourierInfoDto) and `paymentItems` (name and price); missing ones are left out of the answers.
 * An order is active as [isActive] says.
 */
internal fun StandInBackend.orderDetailRoutes() {
    /** Answers [answer] of the user's order that [find] picks: 401 without a known token, else 404. */
    fun withOrder(request: StandInBackend.Request, find: (JsonObject) -> Boolean, answer: (JsonObject) -> Any?): StandInBackend.Response {
        val orders = ownedBy(request, "orders") ?: return unauthorized()
        val order = orders.firstOrNull(find)
            ?: return StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "No such order"))
        return StandInBackend.Response(200, answer(order))
    }
    fun byId(request: StandInBackend.Request, name: String = "orderId"): (JsonObject) -> Boolean =
        { it.text("id") == request.path.getValue(name) }

    /** OrderAddressDto of the delivery address: the list's `addressTo` text and its details. */
    fun addressTo(order: JsonObject) = (order.getAsJsonObject("addressToDetails")?.deepCopy() ?: JsonObject())
        .apply { addProperty("address", order.text("addressTo")) }

    /**
     * OrderDetailOneDto: the list fields under the detail's names, the status history (a status is
     * viewed up to the order's `viewed` one), isOwn always (only owners get here), isActive, and the
     * calendar available while the order is active and has a date.
     */
    fun screenOne(order: JsonObject) = JsonObject().apply {
        addProperty("id", order.text("id"))
        addProperty("orderNum", order.text("track"))
        addProperty("externalOrderNum", order.text("outerTrack")?.takeIf { it.isNotBlank() })
        addProperty("currentStatusName", order.text("statusName"))
        addProperty("deliveryDate", order.text("date"))
        addProperty("deliveryDateType", order.text("deliveryDateType"))
        addProperty("controlDeliveryDate", order.text("date"))
        addProperty("orderReceiveTimeInterval", order.text("time"))
        val viewed = order.text("viewed")?.toIntOrNull() ?: 0
        add("statuses", JsonArray().apply {
            order.getAsJsonArray("statuses")?.forEachIndexed { index, status ->
                add(status.asJsonObject.deepCopy().apply { addProperty("isViewed", index < viewed) })
            }
        })
        addProperty("isDeliveryToDoor", order.flag("deliveryToDoor"))
        addProperty("pincode", order.text("pincode"))
        addProperty("type", order.text("type"))
        addProperty("isArchived", order.flag("isArchived"))
        addProperty("name", order.text("name"))
        addProperty("isActive", isActive(order))
        addProperty("isOwn", true)
        addProperty("courierRatingStatus", order.text("courierRatingStatus"))
        addProperty("courierRatingValue", order.text("courierRatingValue")?.toIntOrNull())
        add("courierInfo", order.getAsJsonObject("courier"))
        addProperty("requiredApprovalDateDelivery", order.flag("requiredApprovalDateDelivery"))
        add("addressTo", addressTo(order))
        addProperty("isCalendarAvailable", isActive(order) && !order.text("date").isNullOrBlank())
    }

    /**
     * OrderDetailTwoDto: sender and consignee, both addresses, the parcels with their count and
     * total weight (kg), the service and the contents.
     */
    fun screenTwo(order: JsonObject) = JsonObject().apply {
        val parcels = order.getAsJsonArray("parcels") ?: JsonArray()
        addProperty("id", order.text("id"))
        addProperty("orderNum", order.text("track"))
        addProperty("externalOrderNum", order.text("outerTrack")?.takeIf { it.isNotBlank() })
        addProperty("consignor", order.text("senderName"))
        addProperty("consignorAddress", order.text("senderAddress"))
        addProperty("consignee", order.text("consignee"))
        addProperty("consigneeContact", order.text("consigneeContact") ?: order.text("consignee"))
        addProperty("consigneePhone", order.text("consigneePhone"))
        addProperty("consigneeAddress", order.text("addressTo"))
        add("addressTo", addressTo(order))
        add("addressFrom", JsonObject().apply { addProperty("address", order.text("senderAddress")) })
        addProperty("factParcelCount", parcels.size())
        val weight = parcels.sumOf { it.asJsonObject.text("weight")?.toDoubleOrNull() ?: 0.0 }
        addProperty("factParcelWeight", Math.round(weight * 1000) / 1000.0)
        add("parcels", parcels)
        addProperty("serviceCode", order.text("serviceCode"))
        addProperty("isDeliveryToDoor", order.flag("deliveryToDoor"))
        addProperty("shipmentContent", order.text("shipmentContent"))
        addProperty("isArchived", order.flag("isArchived"))
    }

    /**
     * PaymentDataDto: the payer from the user's profile, the order's `paymentItems`, and as price
     * what is still due: their sum while `paymentStatus` is REQUIRED, AVAILABLE or PENDING, else 0.
     */
    fun paymentData(request: StandInBackend.Request, order: JsonObject): Map<String, Any?> {
        val profile = userFor(request)!!.getAsJsonObject("profile")
        val items = order.getAsJsonArray("paymentItems") ?: JsonArray()
        val due = order.text("paymentStatus") in setOf("REQUIRED", "AVAILABLE", "PENDING")
        val sum = items.sumOf { it.asJsonObject.text("price")?.toBigDecimalOrNull() ?: BigDecimal.ZERO }
        return mapOf(
            "firstName" to profile.text("nameFirst"),
            "lastName" to profile.text("nameLast"),
            "phone" to profile.text("phone"),
            "email" to profile.text("email"),
            "price" to (if (due) sum else BigDecimal.ZERO).toPlainString(),
            "items" to items
        )
    }

    route("GET", "v3/orders/{orderId}/screen-one") { request -> withOrder(request, byId(request), ::screenOne) }
    // By the order's number: its track, ignoring case.
    route("GET", "v2/orders/by-number/{orderNum}/screen-one") { request ->
        withOrder(request, { it.text("track").equals(request.path.getValue("orderNum"), ignoreCase = true) }, ::screenOne)
    }
    route("GET", "v2/orders/{orderId}/screen-two") { request -> withOrder(request, byId(request), ::screenTwo) }
    route("GET", "v1/predict/get-available-operations/{id}") { request ->
        withOrder(request, byId(request, "id"), ::availableOperations)
    }
    // A courier is bringing the order: it is active, goes to the door and has a courier.
    route("GET", "v1/orders/{orderId}/isParcelDelivering") { request ->
        withOrder(request, byId(request)) { order ->
            mapOf("isParcelDelivering" to (isActive(order) && order.flag("deliveryToDoor") && order.has("courier")))
        }
    }
    route("GET", "v1/payment/get-payment-data/{orderId}") { request ->
        withOrder(request, byId(request)) { paymentData(request, it) }
    }
    // Renames the order (EditOrderDetailsRequestDto {name}; 400 without one): the lists and the
    // detail read the same record, so they show the new name.
    route("PATCH", "v1/orders/{orderId}") { request ->
        userFor(request) ?: return@route unauthorized()
        val name = request.body?.takeIf { it.isJsonObject }?.asJsonObject?.text("name")
            ?: return@route StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "No name given"))
        withOrder(request, byId(request)) { order -> order.add("name", JsonPrimitive(name)); null }
    }
}

/** A field of a seeded record as text; null when it is missing or null. */
internal fun JsonObject.text(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

internal fun JsonObject.flag(key: String) = text(key) == "true"

/**
 * An order is active while it is neither archived, nor cancelled (`cancelled`, set by
 * POST v1/predict/cancel-order), nor at its last status (`status` < `total`).
 */
internal fun isActive(order: JsonObject) = !order.flag("isArchived") && !order.flag("cancelled") &&
    (order.text("status")?.toIntOrNull() ?: 0) < (order.text("total")?.toIntOrNull() ?: 5)

/**
 * AvailableOperationsDto. An archived or delivered order (not active) allows nothing. An active
 * one allows changing the consignee, their contact and phone; cancelling until it reaches a
 * pickup point (`status` below 3); the date, address and entrance when it goes to the door; the
 * pickup point (a door order may move to one) while it isn't ready at one yet (`pickupReady`),
 * which messageChangeDepartment then gives as the reason. (Rating the courier is not among these: the
 * detail reads it from screen one's courierRatingStatus, the order's own field.)
 */
internal fun availableOperations(order: JsonObject): Map<String, Any?> {
    val active = isActive(order)
    val toDoor = order.flag("deliveryToDoor")
    val ready = order.flag("pickupReady")
    return mapOf(
        "cancelOrder" to (active && (order.text("status")?.toIntOrNull() ?: 0) < 3),
        "changeDate" to (active && toDoor),
        "changeDepartment" to (active && !ready),
        "changeAddress" to (active && toDoor),
        "changeEntrance" to (active && toDoor),
        "changeConsignee" to active,
        "changeConsigneeContact" to active,
        "changeConsigneeContactPhone" to active,
        "messageChangeDepartment" to if (active && !toDoor && ready) "The parcel is already at the pickup point" else null
    )
}

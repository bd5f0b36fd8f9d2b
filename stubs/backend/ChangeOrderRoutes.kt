// Stand-in for the order-change endpoints of the app's backend server (see StandInBackend.kt): the
// delivery dates, intervals and pickup points an order may change to, the change itself, and
// cancelling an order with a reason, all computed from the signed-in user's seeded orders and
// stored on them, so that the order's detail and lists show the change.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** How the app writes a delivery date (its Gson's date format). */
private val DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")

/**
 * The dates an order may be delivered on instead of its own `date`: the five days after it, less
 * Sundays.
 */
private fun deliveryDates(order: JsonObject): List<LocalDate> {
    val date = LocalDate.parse(order.text("date"), DATE)
    return (1L..6L).map { date.plusDays(it) }.filter { it.dayOfWeek != DayOfWeek.SUNDAY }.take(5)
}

/**
 * The delivery intervals of an order's `date` (AvailableIntervalDto: id and name): three a day on
 * weekdays, the first two on Saturdays.
 */
private fun deliveryIntervals(order: JsonObject): List<Map<String, String>> {
    val all = listOf("1" to "09:00-13:00", "2" to "13:00-18:00", "3" to "18:00-22:00")
    val count = if (LocalDate.parse(order.text("date"), DATE).dayOfWeek == DayOfWeek.SATURDAY) 2 else 3
    return all.take(count).map { (id, name) -> mapOf("id" to id, "name" to name) }
}

/** The codes of the pickup points in the city of the order's address (its text up to the comma). */
private fun StandInBackend.departmentCodes(order: JsonObject): List<String> {
    val city = order.text("addressTo").orEmpty().substringBefore(',')
    return seededDepartments().filter { it["address"].asString.startsWith("$city,") }.map { it["code"].asString }
}

/**
 * Registers the endpoints that order.api.DeliveryApi and order.api.OrderCancelApi declare below
 * v1/predict and v2/predict. Each answers for one of the user's orders (401 without a known token,
 * 404 for an order that isn't theirs); a change or cancel that the order's operations
 * (GET v1/predict/get-available-operations) don't allow, or that names a date, interval or point
 * not offered, is a 400 with the reason in "message".
 */
internal fun StandInBackend.changeOrderRoutes() {
    fun error(status: Int, message: String) = StandInBackend.Response(status, mapOf("code" to "BAD_REQUEST", "message" to message))

    /** Answers [answer] of the user's order [id]. */
    fun withOrder(request: StandInBackend.Request, id: String?, answer: (JsonObject) -> StandInBackend.Response): StandInBackend.Response {
        val orders = ownedBy(request, "orders") ?: return unauthorized()
        val order = orders.firstOrNull { it.text("id") == id } ?: return StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "No such order"))
        return answer(order)
    }
    fun allowed(order: JsonObject, operation: String) = availableOperations(order)[operation] == true

    route("GET", "v1/predict/get-delivery-dates/{id}") { request ->
        withOrder(request, request.path["id"]) { order ->
            StandInBackend.Response(200, if (allowed(order, "changeDate")) deliveryDates(order).map { it.format(DATE) } else emptyList())
        }
    }
    route("GET", "v1/predict/get-delivery-intervals/{id}") { request ->
        withOrder(request, request.path["id"]) { order ->
            StandInBackend.Response(200, if (allowed(order, "changeDate")) deliveryIntervals(order) else emptyList())
        }
    }
    // DepartmentsCodeAndFiltersResponse: the points the order may move to and the seed's filters.
    route("GET", "v1/predict/get-delivery-departments-codes/{orderId}") { request ->
        withOrder(request, request.path["orderId"]) { order ->
            val codes = if (allowed(order, "changeDepartment")) departmentCodes(order) else emptyList()
            StandInBackend.Response(200, mapOf("codes" to codes, "filters" to data.getAsJsonArray("departmentFilters")))
        }
    }
    // DepartmentRequest {datetime, filter, codes}: those of the codes' points that carry every filter
    // id of the comma-separated filter, each open or closed at the datetime.
    route("POST", "v2/predict/get-delivery-departments-by-codes") { request ->
        userFor(request) ?: return@route unauthorized()
        val body = request.body?.takeIf { it.isJsonObject }?.asJsonObject ?: return@route error(400, "No request")
        val codes = body.getAsJsonArray("codes")?.map { it.asString }.orEmpty()
        val filters = body.text("filter").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val at = StandInBackend.Request(emptyMap(), mapOf("datetime" to body.text("datetime").orEmpty()), null, request.token)
        val found = seededDepartments().filter { department ->
            department["code"].asString in codes &&
                department.getAsJsonArray("filters")?.map { it.asString }.orEmpty().containsAll(filters)
        }
        StandInBackend.Response(200, found.map { departmentDto(it, at) })
    }
    // ChangeOrderRequest: each field given changes the order, if its operation is allowed. The date
    // and interval go to the order's `date` and `time`, a pickup point to its `departmentCode` (the
    // order then goes there, not to the door: the point's address is its `addressTo`), an
    // address and entrance to `addressTo` and `addressToDetails`, the consignee's name, contact and
    // phone to `consignee`, `consigneeContact` and `consigneePhone`.
    route("POST", "v1/predict/change-order") { request ->
        val body = request.body?.takeIf { it.isJsonObject }?.asJsonObject ?: return@route error(400, "No request")
        withOrder(request, body.text("id")) { order ->
            val date = body.text("date")
            val interval = body.text("intervalId")
            val department = body.text("departmentCode")
            val address = body.text("address")
            val entrance = body.getAsJsonObject("entranceInfo")
            val consignee = body.text("consignee")
            val contact = body.text("consigneeContact")
            val phone = body.text("newConsigneePhone")
            val refusal = when {
                (date != null || interval != null) && !allowed(order, "changeDate") -> "The delivery date can't be changed"
                date != null && deliveryDates(order).none { it.format(DATE) == date } -> "No delivery on $date"
                interval != null && deliveryIntervals(order).none { it["id"] == interval } -> "No delivery interval $interval"
                department != null && (!allowed(order, "changeDepartment") || department !in departmentCodes(order)) -> "The pickup point can't be changed to $department"
                address != null && (!allowed(order, "changeAddress") || address.isBlank()) -> "The address can't be changed"
                entrance != null && !allowed(order, "changeEntrance") -> "The entrance can't be changed"
                consignee != null && !allowed(order, "changeConsignee") -> "The consignee can't be changed"
                contact != null && !allowed(order, "changeConsigneeContact") -> "The consignee's contact can't be changed"
                phone != null && (!allowed(order, "changeConsigneeContactPhone") || phone.filter(Char::isDigit).length < 10) -> "The consignee's phone can't be changed to $phone"
                listOf(date, interval, department, address, entrance, consignee, contact, phone).all { it == null } -> "Nothing to change"
                else -> null
            }
            if (refusal != null) return@withOrder error(400, refusal)
            // The interval is looked up before the date changes, as the order's day offered it.
            interval?.let { id -> order.addProperty("time", deliveryIntervals(order).first { it["id"] == id }["name"]) }
            date?.let { order.addProperty("date", it) }
            department?.let { code ->
                order.addProperty("departmentCode", code)
                order.addProperty("addressTo", seededDepartments().first { it["code"].asString == code }["address"].asString)
                order.addProperty("deliveryToDoor", "false")
            }
            address?.let { order.addProperty("addressTo", it) }
            entrance?.let { info ->
                val details = order.getAsJsonObject("addressToDetails") ?: JsonObject().also { order.add("addressToDetails", it) }
                listOf("entrance", "floor", "entryCode").forEach { key -> info[key]?.let { details.add(key, it) } }
            }
            consignee?.let { order.addProperty("consignee", it) }
            contact?.let { order.addProperty("consigneeContact", it) }
            phone?.let { order.addProperty("consigneePhone", it) }
            StandInBackend.Response(200, null)
        }
    }
    // CancelReasonDto: the seed's cancelReasons.
    route("GET", "v1/predict/get-cancel-order-reasons") { request ->
        userFor(request) ?: return@route unauthorized()
        StandInBackend.Response(200, data.getAsJsonArray("cancelReasons"))
    }
    // CancelOrderRequest {id, reason}: the order is cancelled (no longer active, so it allows no
    // other change) with the reason given, which must be one of the seed's; its status reads
    // "Cancelled" from today on, in its history too.
    route("POST", "v1/predict/cancel-order") { request ->
        val body = request.body?.takeIf { it.isJsonObject }?.asJsonObject ?: return@route error(400, "No request")
        withOrder(request, body.text("id")) { order ->
            val reason = body.text("reason")
            val reasons = data.getAsJsonArray("cancelReasons").map { it.asJsonObject }
            when {
                !allowed(order, "cancelOrder") -> error(400, "The order can't be cancelled")
                reasons.none { it.text("id") == reason || it.text("reason") == reason } -> error(400, "No cancel reason given")
                else -> {
                    order.addProperty("cancelled", "true")
                    order.addProperty("cancelReason", reason)
                    order.addProperty("statusName", "Cancelled")
                    val statuses = order.getAsJsonArray("statuses") ?: JsonArray().also { order.add("statuses", it) }
                    statuses.add(JsonObject().apply {
                        addProperty("id", (order.text("id")!!.toInt() * 10) + statuses.size() + 1)
                        addProperty("date", LocalDate.now().format(DATE))
                        addProperty("time", java.time.LocalTime.now().withNano(0).withSecond(0).toString())
                        addProperty("name", "Cancelled")
                    })
                    StandInBackend.Response(200, null)
                }
            }
        }
    }
}

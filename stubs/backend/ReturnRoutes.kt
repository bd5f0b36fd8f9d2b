// Stand-in for the return endpoints of the app's backend server (not reachable here): what a return
// of one of the user's seeded orders needs (its contact data, the cities and terminals that take
// returns, the pickup dates and intervals, a pickup address), making the return, stored on the
// order, and the order's return status; plus the address suggestions that the form's address field
// asks for.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Registers the endpoints that returnorder.repository.ReturnApi declares (v1/return/...) and
 * api.HttpClientProvider's GET v1/address/suggest. A city is the text before the first comma of an
 * address; the cities and terminals are those of the seed's departments that list "Returns" among
 * their services, a terminal's id being its place in the seed's departments (from 1) and a city's
 * its place among those cities, sorted (from 1), as the app sends both as numbers. Dates are the
 * next five days but Sundays, from tomorrow; intervals two a day, one on Saturdays. Pickup
 * addresses are stored on the order (`returnAddresses`, ids from `<orderId>01`), and each return
 * made is added to the order's `returnOrders` (orderId, track, name, status CREATED, contact,
 * pickupTerminalId); the order's `returnStatus` stays as seeded (AVAILABLE: it can be returned
 * again). An order that isn't the user's is a 404, an unknown token a 401, a request that misses
 * or mismatches a field a 400.
 */
internal fun StandInBackend.returnRoutes() {
    fun JsonObject.text(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    val isoDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    fun badRequest(message: String) = StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to message))
    fun cityOf(address: String?) = address.orEmpty().substringBefore(',').trim()

    /** The user's order of the path's orderId, or the error to answer. */
    fun orderFor(request: StandInBackend.Request): Pair<JsonObject?, StandInBackend.Response?> {
        val orders = ownedBy(request, "orders") ?: return null to unauthorized()
        val order = orders.firstOrNull { it.text("id") == request.path["orderId"] }
            ?: return null to StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "No such order"))
        return order to null
    }

    /** The departments that take returns, each with its id (its place in the seed, from 1). */
    fun terminals() = data.getAsJsonArray("departments").mapIndexedNotNull { index, it ->
        val department = it.asJsonObject
        department.takeIf { d -> d.getAsJsonArray("services")?.any { s -> s.asString == "Returns" } == true }
            ?.let { (index + 1).toString() to department }
    }
    fun cities() = terminals().map { cityOf(it.second.text("address")) }.distinct().sorted()
    fun cityId(name: String) = (cities().indexOf(name) + 1).takeIf { it > 0 }?.toString()

    /** The pickup dates: the next five days but Sundays, from tomorrow, as dd.MM.yyyy. */
    fun pickupDates(): List<String> {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val dates = mutableListOf<String>()
        while (dates.size < 5) {
            if (day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) dates += dateFormat.format(day.time)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }
    /** The intervals of one pickup date (dd.MM.yyyy): two a day, the morning only on Saturdays. */
    fun intervals(date: String): List<Map<String, String>> {
        val day = Calendar.getInstance().apply { time = dateFormat.parse(date) }
        val all = listOf(mapOf("id" to "1", "name" to "09:00-13:00"), mapOf("id" to "2", "name" to "13:00-18:00"))
        return if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) all.take(1) else all
    }
    /** A request's yyyy-MM-dd pickupDate as dd.MM.yyyy when it is one of the pickup dates. */
    fun offeredDate(iso: String?): String? =
        iso?.let { runCatching { dateFormat.format(isoDate.parse(it)) }.getOrNull() }?.takeIf { it in pickupDates() }

    /**
     * Adds a return of [order] first to its returnOrders (newest first, as the detail shows the
     * first as the last one made): a new order id and track, status CREATED, and the contact and
     * the terminal (none from an address) that the request ([body]) names.
     */
    fun addReturn(order: JsonObject, body: JsonObject) {
        val returns = order.getAsJsonArray("returnOrders") ?: JsonArray()
        val made = JsonObject().apply {
            addProperty("orderId", "${order.text("id")}-R${returns.size() + 1}")
            addProperty("track", "RT${order.text("track").orEmpty().filter { it.isDigit() }}${returns.size() + 1}")
            addProperty("name", order.text("name"))
            addProperty("status", "CREATED")
            addProperty("contact", body.text("contact"))
            addProperty("pickupTerminalId", body.text("pickupTerminalId"))
        }
        order.add("returnOrders", JsonArray().apply { add(made); addAll(returns) })
    }

    /** The checks both ways of making a return share: the order, a contact and a phone. */
    fun checkContact(body: JsonObject, order: JsonObject): StandInBackend.Response? = when {
        body.text("orderId") != order.text("id") -> badRequest("The order id doesn't match")
        body.text("contact").isNullOrBlank() -> badRequest("No contact given")
        body.text("phone").isNullOrBlank() -> badRequest("No phone given")
        else -> null
    }

    // ReturnOrderInfoDto: the delivery address's city, the consignee and their phone (the profile's
    // when the order has none), the profile's e-mail and the order's declared value.
    route("GET", "v1/return/get-order-info/{orderId}") { request ->
        val (order, error) = orderFor(request)
        if (order == null) return@route error!!
        val profile = userFor(request)!!.getAsJsonObject("profile")
        val city = cityOf(order.text("addressTo"))
        StandInBackend.Response(200, mapOf(
            "cityId" to cityId(city),
            "cityName" to city,
            "phone" to (order.text("consigneePhone") ?: profile.text("phone")),
            "contact" to (order.text("consignee") ?: listOfNotNull(profile.text("nameFirst"), profile.text("nameLast")).joinToString(" ")),
            "email" to profile.text("email"),
            "declaredValue" to order.text("declaredValue")
        ))
    }
    // ReturnCityDto: the cities with a return terminal whose name holds the query, ignoring case.
    route("GET", "v1/return/get-cities") { request ->
        userFor(request) ?: return@route unauthorized()
        val query = request.query["query"].orEmpty()
        StandInBackend.Response(200, cities().filter { it.contains(query, ignoreCase = true) }
            .map { mapOf("id" to cityId(it), "shortName" to it) })
    }
    // ReturnDepartmentDto: the terminals of the city that take returns, open or closed now by their
    // hours (the app sends no time, so the current one).
    route("GET", "v1/return/get-pickup-terminals/{orderId}") { request ->
        val (order, error) = orderFor(request)
        if (order == null) return@route error!!
        val city = cities().getOrNull((request.query["cityId"]?.toIntOrNull() ?: 0) - 1)
            ?: return@route badRequest("No such city")
        StandInBackend.Response(200, terminals().filter { cityOf(it.second.text("address")) == city }.map { (id, d) ->
            mapOf(
                "id" to id, "code" to d.text("code"), "name" to d.text("name"), "address" to d.text("address"),
                "addressShort" to d.text("addressShort"), "lat" to d["lat"].asDouble, "lon" to d["lon"].asDouble,
                "worktime" to d.text("worktime"), "isOpen" to isOpenAt(d, null)
            )
        })
    }
    // The pickup dates, for a terminal or a pickup address of the order.
    route("GET", "v1/return/get-pickup-dates/{orderId}") { request ->
        val (order, error) = orderFor(request)
        if (order == null) return@route error!!
        StandInBackend.Response(200, pickupDates())
    }
    // AvailableIntervalDto: the intervals of the date, for one of the order's pickup addresses.
    route("GET", "v1/return/get-pickup-intervals/{orderId}") { request ->
        val (order, error) = orderFor(request)
        if (order == null) return@route error!!
        val known = order.getAsJsonArray("returnAddresses")?.any { it.asJsonObject.text("id") == request.query["addressId"] } == true
        if (!known) return@route badRequest("No such pickup address")
        val date = request.query["pickupDate"]?.takeIf { it in pickupDates() }
            ?: offeredDate(request.query["pickupDate"]) ?: return@route badRequest("No such pickup date")
        StandInBackend.Response(200, intervals(date))
    }
    // SetAddressDto: stores the pickup address (SetAddressIdRequest {address}) on the order.
    route("POST", "v1/return/set-pickup-address/{orderId}") { request ->
        val (order, error) = orderFor(request)
        if (order == null) return@route error!!
        val address = request.body?.takeIf { it.isJsonObject }?.asJsonObject?.text("address")
            ?.takeIf { it.isNotBlank() } ?: return@route badRequest("No address given")
        val addresses = order.getAsJsonArray("returnAddresses") ?: JsonArray().also { order.add("returnAddresses", it) }
        val id = order.text("id") + "%02d".format(addresses.size() + 1)
        addresses.add(JsonObject().apply { addProperty("id", id); addProperty("address", address) })
        StandInBackend.Response(200, mapOf("addressId" to id.toLong()))
    }
    // JalleRaDto (no banner): a return picked up at one of the order's pickup addresses, on an
    // offered date, in one of that date's intervals.
    route("POST", "v1/return/create-from-address") { request ->
        val body = request.body?.takeIf { it.isJsonObject }?.asJsonObject ?: return@route badRequest("No request")
        val (order, error) = orderFor(StandInBackend.Request(mapOf("orderId" to body.text("orderId").orEmpty()), request.query, body, request.token))
        if (order == null) return@route error!!
        checkContact(body, order)?.let { return@route it }
        val address = order.getAsJsonArray("returnAddresses")?.firstOrNull { it.asJsonObject.text("id") == body.text("pickupAddressId") }
            ?: return@route badRequest("No such pickup address")
        val date = offeredDate(body.text("pickupDate")) ?: return@route badRequest("No such pickup date")
        if (intervals(date).none { it["id"] == body.text("pickupIntervalId") }) return@route badRequest("No such interval")
        addReturn(order, body)
        StandInBackend.Response(200, JsonObject())
    }
    // JalleRaDto (no banner): a return handed in at a terminal that takes returns, on an offered date.
    route("POST", "v1/return/create-from-terminal") { request ->
        val body = request.body?.takeIf { it.isJsonObject }?.asJsonObject ?: return@route badRequest("No request")
        val (order, error) = orderFor(StandInBackend.Request(mapOf("orderId" to body.text("orderId").orEmpty()), request.query, body, request.token))
        if (order == null) return@route error!!
        checkContact(body, order)?.let { return@route it }
        if (terminals().none { it.first == body.text("pickupTerminalId") }) return@route badRequest("No such terminal")
        offeredDate(body.text("pickupDate")) ?: return@route badRequest("No such pickup date")
        addReturn(order, body)
        StandInBackend.Response(200, JsonObject())
    }
    // ReturnStatusDataDto: the order's returnStatus and the returns made of it (its `returnOrders`).
    route("GET", "v1/return/get-return-status/{orderId}") { request ->
        val (order, error) = orderFor(request)
        if (order == null) return@route error!!
        StandInBackend.Response(200, mapOf("status" to order.text("returnStatus"), "returnOrders" to (order.getAsJsonArray("returnOrders") ?: JsonArray())))
    }
    // SuggestAddressDto: up to `count` addresses of the seed (the user's orders' and the
    // departments') that hold every word of the query, ignoring case.
    route("GET", "v1/address/suggest") { request ->
        val orders = ownedBy(request, "orders") ?: return@route unauthorized()
        val words = request.query["query"].orEmpty().lowercase().split(' ', ',').filter { it.isNotBlank() }
        val known = (orders.flatMap { listOfNotNull(it.text("addressTo"), it.text("senderAddress")) } +
            data.getAsJsonArray("departments").mapNotNull { it.asJsonObject.text("address") }).distinct()
        val found = known.filter { address -> words.isNotEmpty() && words.all { it in address.lowercase() } }
        StandInBackend.Response(200, found.take(request.query["count"]?.toIntOrNull() ?: 10).map { mapOf("address" to it) })
    }
}

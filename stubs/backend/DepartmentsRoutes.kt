// Stand-in for the departments endpoints of the app's backend server (not reachable here): the
// pickup points of the seed's "departments" array, each answered open or closed at the datetime
// that the request names, and chosen by the box, filter, page or search words that it asks for;
// one point's detail with its week's hours and services; the filters of the seed's
// "departmentFilters".
package backend

import com.google.gson.JsonObject

/**
 * Registers the departments endpoints that app/departments/api/DepartmentApi declares:
 * GET v1/departments (all of them), GET v1/departments/light-box and GET v2/departments/box (those
 * inside a box, the latter a page at a time), GET v1/departments/search (by name or address),
 * GET v1/departments/filters and GET v1/departments/{id} (one point's detail), registered after the
 * fixed paths so that these are not taken for an id.
 */
internal fun StandInBackend.departmentsRoutes() {
    // Every pickup point, for the map's background refresh.
    route("GET", "v1/departments") { request ->
        StandInBackend.Response(200, seededDepartments().map { departmentDto(it, request) })
    }
    // The pickup points inside the box of the two corners (lat1, lon1) and (lat2, lon2), in either
    // order, that carry every filter id of the comma-separated "filter" (none: all of them).
    route("GET", "v1/departments/light-box") { request ->
        StandInBackend.Response(200, inBox(request)?.map { departmentDto(it, request) } ?: return@route badBox())
    }
    // One page (from 0, "size" points) of the points in the box that carry the filters, nearest
    // first to (locationGeoX, locationGeoY) when the request gives it, else in seed order.
    route("GET", "v2/departments/box") { request ->
        val page = request.query["page"]?.toIntOrNull() ?: return@route badRequest("page")
        val size = request.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: return@route badRequest("size")
        val found = inBox(request) ?: return@route badBox()
        val lat = request.query["locationGeoX"]?.toDoubleOrNull()
        val lon = request.query["locationGeoY"]?.toDoubleOrNull()
        val ordered = if (lat == null || lon == null) found else found.sortedBy { department ->
            Math.hypot(department["lat"].asDouble - lat, department["lon"].asDouble - lon)
        }
        StandInBackend.Response(200, mapOf(
            "content" to ordered.drop(page * size).take(size).map { departmentDto(it, request) },
            "number" to page,
            "size" to size,
            "totalElements" to ordered.size,
            "totalPages" to (ordered.size + size - 1) / size,
        ))
    }
    // The points whose name, address or short address hold every word of "keyword", ignoring case.
    route("GET", "v1/departments/search") { request ->
        val words = request.query["keyword"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val found = seededDepartments().filter { department ->
            val text = listOf("name", "address", "addressShort").joinToString(" ") { department[it].asString }.lowercase()
            words.isNotEmpty() && words.all { it in text }
        }
        StandInBackend.Response(200, found.map { departmentDto(it, request) })
    }
    // The filters that the map's chips offer, none of them chosen.
    route("GET", "v1/departments/filters") { _ ->
        val filters = data.getAsJsonArray("departmentFilters").map { it.asJsonObject.deepCopy().apply { addProperty("selected", false) } }
        StandInBackend.Response(200, filters)
    }
    // One point's detail: its list fields, the address description, the hours of each day of its
    // week (the request's day in Moscow marked isNow) and its services, as DepartmentDetailDto reads
    // them; 404 for an unknown code.
    route("GET", "v1/departments/{id}") { request ->
        val department = seededDepartments().firstOrNull { it["code"].asString == request.path["id"] }
            ?: return@route StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "No department ${request.path["id"]}"))
        StandInBackend.Response(200, departmentDetailDto(department, request))
    }
    // The pickup point of one of the user's orders: the point whose "orders" list holds its id
    // (404 for an order waiting at none), as the order's map reads it.
    route("GET", "v1/orders/{orderId}/department/info") { request ->
        val orders = ownedBy(request, "orders") ?: return@route unauthorized()
        val id = request.path.getValue("orderId")
        val department = seededDepartments().takeIf { orders.any { it["id"].asString == id } }
            ?.firstOrNull { department -> department.getAsJsonArray("orders")?.any { it.asString == id } == true }
            ?: return@route StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "Order $id waits at no pickup point"))
        StandInBackend.Response(200, departmentDto(department, request))
    }
}

/**
 * The seeded points inside the box of the two corners (lat1, lon1) and (lat2, lon2), in either
 * order, that carry every filter id of the comma-separated "filter" (none: all of them); null when
 * a corner is missing.
 */
private fun StandInBackend.inBox(request: StandInBackend.Request): List<JsonObject>? {
    val lat1 = request.query["lat1"]?.toDoubleOrNull() ?: return null
    val lon1 = request.query["lon1"]?.toDoubleOrNull() ?: return null
    val lat2 = request.query["lat2"]?.toDoubleOrNull() ?: return null
    val lon2 = request.query["lon2"]?.toDoubleOrNull() ?: return null
    val filters = request.query["filter"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
    return seededDepartments().filter { department ->
        val lat = department["lat"].asDouble
        val lon = department["lon"].asDouble
        val own = department.getAsJsonArray("filters")?.map { it.asString }.orEmpty()
        lat in minOf(lat1, lat2)..maxOf(lat1, lat2) && lon in minOf(lon1, lon2)..maxOf(lon1, lon2) &&
            own.containsAll(filters)
    }
}

private fun badBox() = badRequest("box corners lat1, lon1, lat2, lon2")

internal fun StandInBackend.seededDepartments(): List<JsonObject> =
    data.getAsJsonArray("departments")?.map { it.asJsonObject }.orEmpty()

private fun badRequest(name: String) =
    StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "Missing or invalid $name"))

/**
 * A department as the app's DepartmentDto reads it (code, name, lat, lon, address, addressShort,
 * worktime, isOpen): those seeded fields and whether it is open at the request's datetime.
 */
internal fun departmentDto(department: JsonObject, request: StandInBackend.Request): JsonObject {
    val dto = JsonObject()
    listOf("code", "name", "lat", "lon", "address", "addressShort", "worktime").forEach { dto.add(it, department[it]) }
    dto.addProperty("isOpen", isOpenAt(department, request.query["datetime"]))
    return dto
}

/**
 * A department as the app's DepartmentDetailDto reads it: the list fields, the address description
 * ("descript"), its phone, the hours of each day ("worktimes": day, worktime, isNow for the request's day in
 * Moscow), the services under "limits", the list the detail carries them in, and no photos.
 */
private fun departmentDetailDto(department: JsonObject, request: StandInBackend.Request): JsonObject {
    val dto = departmentDto(department, request)
    dto.add("descript", department["descript"])
    dto.add("phone", department["phone"])
    val today = moscowDayOfWeek(request.query["datetime"])
    val worktimes = com.google.gson.JsonArray()
    department.getAsJsonArray("hours").forEachIndexed { index, entry ->
        worktimes.add(entry.asJsonObject.deepCopy().apply { addProperty("isNow", index + 1 == today) })
    }
    dto.add("worktimes", worktimes)
    dto.add("limits", department["services"])
    dto.add("departmentPhotosUrl", com.google.gson.JsonArray())
    return dto
}

/**
 * The day of the week (1 Monday … 7 Sunday) in Moscow at [datetime], an ISO date-time with a zone
 * offset as the app sends it; today when it is missing or unreadable.
 */
private fun moscowDayOfWeek(datetime: String?): Int {
    val moscow = java.time.ZoneOffset.ofHours(3)
    val formats = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ssXX", "yyyy-MM-dd'T'HH:mm:ssX")
    val instant = formats.firstNotNullOfOrNull { pattern ->
        datetime?.let { runCatching { java.time.OffsetDateTime.parse(it, java.time.format.DateTimeFormatter.ofPattern(pattern)) }.getOrNull() }
    }
    return (instant?.atZoneSameInstant(moscow) ?: java.time.ZonedDateTime.now(moscow)).dayOfWeek.value
}

/**
 * Whether the department is open at [datetime] (the app's "yyyy-MM-dd'T'HH:mm:ss" with a zone
 * offset such as +03:00, +0300 or Z; the current time when missing), its seeded "opens" and
 * "closes" being Moscow times (UTC+3); "00:00" to "24:00" is open around the clock.
 */
internal fun isOpenAt(department: JsonObject, datetime: String?): Boolean {
    val match = datetime?.let { Regex("T(\\d{2}):(\\d{2})(?::\\d{2})?(?:\\.\\d+)?(Z|([+-])(\\d{2}):?(\\d{2}))?").find(it) }
    val utcMinutes = if (match == null) {
        java.time.LocalTime.now(java.time.ZoneOffset.UTC).let { it.hour * 60 + it.minute }
    } else {
        val (hours, minutes, zone, sign, offsetHours, offsetMinutes) = match.destructured
        val offset = if (zone.isEmpty() || zone == "Z") 0 else (offsetHours.toInt() * 60 + offsetMinutes.toInt()) * (if (sign == "-") -1 else 1)
        hours.toInt() * 60 + minutes.toInt() - offset
    }
    val moscow = Math.floorMod(utcMinutes + 180, 24 * 60)
    fun minutesOf(time: String) = time.split(':').let { it[0].toInt() * 60 + it[1].toInt() }
    return moscow >= minutesOf(department["opens"].asString) && moscow < minutesOf(department["closes"].asString)
}

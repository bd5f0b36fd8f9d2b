// Stand-in for the departments endpoints of the app's backend server (not reachable here): the
// pickup points of the seed's "departments" array, each answered open or closed at the datetime
// that the request names, and chosen by the box and filter that it asks for.
package backend

import com.google.gson.JsonObject

/**
 * Registers the departments endpoints that app/departments/api/DepartmentApi declares:
 * GET v1/departments (all of them) and GET v1/departments/light-box (those inside a box).
 */
internal fun StandInBackend.departmentsRoutes() {
    // Every pickup point, for the map's background refresh.
    route("GET", "v1/departments") { request ->
        StandInBackend.Response(200, seededDepartments().map { departmentDto(it, request) })
    }
    // The pickup points inside the box of the two corners (lat1, lon1) and (lat2, lon2), in either
    // order, that carry every filter id of the comma-separated "filter" (none: all of them).
    route("GET", "v1/departments/light-box") { request ->
        val lat1 = request.query["lat1"]?.toDoubleOrNull() ?: return@route badRequest("lat1")
        val lon1 = request.query["lon1"]?.toDoubleOrNull() ?: return@route badRequest("lon1")
        val lat2 = request.query["lat2"]?.toDoubleOrNull() ?: return@route badRequest("lat2")
        val lon2 = request.query["lon2"]?.toDoubleOrNull() ?: return@route badRequest("lon2")
        val filters = request.query["filter"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val inBox = seededDepartments().filter { department ->
            val lat = department["lat"].asDouble
            val lon = department["lon"].asDouble
            val own = department.getAsJsonArray("filters")?.map { it.asString }.orEmpty()
            lat in minOf(lat1, lat2)..maxOf(lat1, lat2) && lon in minOf(lon1, lon2)..maxOf(lon1, lon2) &&
                own.containsAll(filters)
        }
        StandInBackend.Response(200, inBox.map { departmentDto(it, request) })
    }
}

private fun StandInBackend.seededDepartments(): List<JsonObject> =
    data.getAsJsonArray("departments")?.map { it.asJsonObject }.orEmpty()

private fun badRequest(name: String) =
    StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "Missing or invalid $name"))

/**
 * A department as the app's DepartmentDto reads it (code, name, lat, lon, address, addressShort,
 * worktime, isOpen): the seeded fields, less the opening hours and filter ids the answers are
 * computed from, and whether it is open at the request's datetime.
 */
private fun departmentDto(department: JsonObject, request: StandInBackend.Request): JsonObject {
    val dto = department.deepCopy()
    dto.remove("opens")
    dto.remove("closes")
    dto.remove("filters")
    dto.addProperty("isOpen", isOpenAt(department, request.query["datetime"]))
    return dto
}

/**
 * Whether the department is open at [datetime] (the app's "yyyy-MM-dd'T'HH:mm:ss" with a zone
 * offset such as +03:00, +0300 or Z; the current time when missing), its seeded "opens" and
 * "closes" being Moscow times (UTC+3); "00:00" to "24:00" is open around the clock.
 */
private fun isOpenAt(department: JsonObject, datetime: String?): Boolean {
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

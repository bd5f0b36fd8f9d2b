package departments2

import ru.lanlalix.domain.entity.departments.LatLon

/**
 * A pickup point (department) of the list and the map, as DepartmentMapper builds it from the
 * server's answer: its code, name, location, full and short address, whether it is open now and
 * today's working hours as text. Open: a return terminal (app.region.model.RegionDetailsItem) is a
 * department that has its terminal id as well.
 */
open class Department(
    val code: String,
    val name: String,
    val location: LatLon,
    val addressFull: String,
    val addressShort: String,
    val isOpen: Boolean,
    val workingHours: String,
)

package mapview

import android.content.Context
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import ru.lanlalix.features.departments.list.DepartmentModel

/**
 * The departments' placemarks on a map: one placemark per department at its point, carrying the
 * department as its user data. Showing a new list replaces the placemarks of the one before.
 */
class MapClusterHelper(val context: Context) {

    /** The placemarks this helper placed, by department id. */
    private val placemarks = LinkedHashMap<String, PlacemarkMapObject>()

    /** Places a placemark for each department of [departments] and removes those no longer in it. */
    fun showDepartments(map: Map, departments: List<DepartmentModel>) {
        val ids = departments.map { it.id }.toSet()
        placemarks.keys.filter { it !in ids }.forEach { id -> placemarks.remove(id)?.let(map.mapObjects::remove) }
        departments.forEach { department ->
            val placemark = placemarks.getOrPut(department.id) { map.mapObjects.addPlacemark(Point(department.lat, department.lon)) }
            placemark.setGeometry(Point(department.lat, department.lon))
            placemark.userData = department
        }
    }

    /** Takes this helper's placemarks off the map (when the map view goes). */
    fun clear(map: Map) {
        placemarks.values.forEach(map.mapObjects::remove)
        placemarks.clear()
    }
}

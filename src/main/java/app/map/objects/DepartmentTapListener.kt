package app.map.objects

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import ru.lanlalix.features.departments.list.DepartmentModel

/**
 * Hands a tap on a department's placemark (its user data is the department) to [onDepartmentTap]
 * with the department and true, the department being picked on the map; taps on other objects are
 * left to MapKit.
 */
class DepartmentTapListener(
    private val onDepartmentTap: (DepartmentModel, Boolean) -> Unit,
) : MapObjectTapListener {

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        val department = mapObject.userData as? DepartmentModel ?: return false
        onDepartmentTap(department, true)
        return true
    }
}

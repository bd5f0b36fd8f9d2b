package departmentmap

import android.content.Context
import app.map.MapHelper
import app.map.marker.MapMarkerIcons
import app.returnorder.map.DepartmentsMapViewModel
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.runtime.image.ImageProvider
import ru.lanlalix.features.departments.list.DepartmentModel

/**
 * The return terminals' placemarks on the return map (ReturnOrderDepartmentMapFragment), drawn
 * with the departments map's pins made from [context]. Each placemark carries its terminal as
 * user data, so a tap on it (MapTapDelegate) hands the terminal to the screen's [viewModel]'s
 * selection, as on the departments map.
 */
class MapObjectsDelegate(val context: Context, viewModel: DepartmentsMapViewModel) {

    private val icons = MapMarkerIcons(context)

    /** The placemarks of the last [show], taken off on the next. */
    private val placemarks = mutableListOf<MapObject>()

    /**
     * Puts a placemark on [map] for each of [departments] in place of the last ones and moves the
     * camera to the middle of them, the whole city in view.
     */
    fun show(map: Map, departments: List<DepartmentModel>) {
        placemarks.forEach(map.mapObjects::remove)
        placemarks.clear()
        for (department in departments) {
            val icon = (if (department.isOpen) icons.pinIcon else icons.closedIcon).value as ImageProvider
            placemarks += MapHelper.addPlacemark(map, Point(department.lat, department.lon), icon)
                .also { it.userData = department }
        }
        if (departments.isNotEmpty()) {
            MapHelper.moveTo(map, departments.map { it.lat }.average(), departments.map { it.lon }.average(), 11f)
        }
    }
}

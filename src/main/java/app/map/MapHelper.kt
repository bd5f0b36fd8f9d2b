package app.map

import app.map.marker.MapMarkerIcons
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import ru.lanlalix.features.departments.list.DepartmentModel
import java.util.WeakHashMap

/**
 * The map operations of the departments map (MapStateHandler, MapClickListener): placemarks,
 * camera moves and zoom steps, and the two marks of a map, the selected department and the user's
 * location, each replaced when it is shown again.
 */
object MapHelper {

    /** The marks placed on each map, by kind ("selected", "user"); a map that goes frees its own. */
    private val marks = WeakHashMap<Map, MutableMap<String, PlacemarkMapObject>>()

    /** Places a placemark drawn with [icon] at [point] and returns it. */
    fun addPlacemark(map: Map, point: Point, icon: ImageProvider): PlacemarkMapObject =
        map.mapObjects.addPlacemark(point, icon)

    /**
     * Shows the way from [start] to [end] (the courier to the delivery address on the tracking
     * map): the camera moves to the middle of the two, keeping its zoom, azimuth and tilt.
     */
    fun showRoute(map: Map, start: Point, end: Point) {
        val position = map.cameraPosition
        val middle = Point((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2)
        map.move(CameraPosition(middle, position.zoom, position.azimuth, position.tilt))
    }

    /** Moves the camera to ([lat], [lon]) at [zoom], keeping its azimuth and tilt. */
    fun moveTo(map: Map, lat: Double, lon: Double, zoom: Float) {
        val position = map.cameraPosition
        map.move(CameraPosition(Point(lat, lon), zoom, position.azimuth, position.tilt))
    }

    /** Zooms by [delta] levels around the camera's target. */
    fun zoomBy(map: Map, delta: Float) {
        val position = map.cameraPosition
        map.move(CameraPosition(position.target, position.zoom + delta, position.azimuth, position.tilt))
    }

    /** Marks the selected [department] with [icon], in place of the department marked before. */
    fun showDepartment(map: Map, department: DepartmentModel, icon: ImageProvider) {
        mark(map, "selected", Point(department.lat, department.lon), icon)
    }

    /**
     * Marks the user at the camera's target, where the user's location has just moved it, with the
     * my-location icon of [icons], in place of the mark before.
     */
    fun showUserLocation(map: Map, icons: MapMarkerIcons) {
        mark(map, "user", map.cameraPosition.target, icons.myLocationIcon.value as ImageProvider)
    }

    private fun mark(map: Map, kind: String, point: Point, icon: ImageProvider) {
        val own = marks.getOrPut(map) { mutableMapOf() }
        own.remove(kind)?.let(map.mapObjects::remove)
        own[kind] = addPlacemark(map, point, icon)
    }
}

package mapview

import android.content.Context
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject

/**
 * The user's location on a map: one placemark, placed at the first known location and moved with
 * each later one.
 */
class MapOverlayHelper(val context: Context) {

    /** The user's placemark; null until a location is known. */
    private var userPlacemark: PlacemarkMapObject? = null

    /** Shows the user at [point]. */
    fun showUserLocation(map: Map, point: Point) {
        val placemark = userPlacemark ?: map.mapObjects.addPlacemark(point).also { userPlacemark = it }
        placemark.setGeometry(point)
    }

    /** Takes the user's placemark off the map (when the map view goes). */
    fun clear(map: Map) {
        userPlacemark?.let(map.mapObjects::remove)
        userPlacemark = null
    }
}

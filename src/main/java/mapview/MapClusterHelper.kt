package mapview

import android.content.Context
import com.yandex.mapkit.map.Map

/**
 * The departments' placemarks of a map, which MapStateHandler places: they are taken off when the
 * map's view goes.
 */
class MapClusterHelper(val context: Context) {

    /** Takes every object off [map] (when its view goes). */
    fun clear(map: Map) {
        map.mapObjects.clear()
    }
}

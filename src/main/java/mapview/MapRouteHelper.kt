package mapview

import android.content.Context
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map

/**
 * Moves a map's camera to where the departments map opens: the centre of Moscow.
 */
class MapRouteHelper(val context: Context) {

    companion object {
        /** Where the departments map opens: the centre of Moscow, the whole city in view. */
        val START_POINT = Point(55.7558, 37.6173)
        const val START_ZOOM = 11f
    }

    /** Moves the camera to the map's start position. */
    fun moveToStart(map: Map) {
        map.move(CameraPosition(START_POINT, START_ZOOM, 0f, 0f))
    }
}

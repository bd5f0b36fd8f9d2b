package maplisteners

import com.yandex.mapkit.map.CameraListener

/**
 * A map camera listener that holds state of its own: [clear] drops it when the listener is taken
 * off the map (mapview.MapViewController, as the map's view goes).
 */
interface ClearableCameraListener : CameraListener {
    fun clear()
}

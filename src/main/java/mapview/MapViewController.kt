package mapview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mapkit.mapview.MapView
import maplisteners.ClearableCameraListener

/**
 * Ties a map view to the lifecycle of the screen's view: the map draws while the view is started,
 * and [cameraMoveListener] is told of the camera's moves until the view is destroyed, when it is
 * taken off the map and cleared.
 */
class MapViewController(private val cameraMoveListener: ClearableCameraListener) {

    /** Attaches [mapView] to [owner]'s lifecycle (the fragment's view lifecycle). */
    fun attach(mapView: MapView, owner: LifecycleOwner) {
        mapView.map.addCameraListener(cameraMoveListener)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = mapView.onStart()

            override fun onStop(owner: LifecycleOwner) = mapView.onStop()

            override fun onDestroy(owner: LifecycleOwner) {
                mapView.map.removeCameraListener(cameraMoveListener)
                cameraMoveListener.clear()
            }
        })
    }
}

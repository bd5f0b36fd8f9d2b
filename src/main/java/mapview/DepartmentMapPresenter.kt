package mapview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mapkit.mapview.MapView

/**
 * Sets up the departments map's view: hands the map's camera moves to [interactionListener] and
 * opens the map where it starts ([routeHelper]); when the view goes, the listener and the map's
 * objects ([clusterHelper]) go with it. What the map shows is drawn by MapStateHandler.
 */
class DepartmentMapPresenter(
    private val interactionListener: MapInteractionListener,
    private val clusterHelper: MapClusterHelper,
    private val routeHelper: MapRouteHelper,
    overlayHelper: MapOverlayHelper,
) {
    /**
     * Works on [mapView] until [lifecycleOwner] (the fragment's view) is destroyed. A fresh map
     * opens on Moscow: that first camera move asks the view model for the departments in view.
     */
    fun attach(mapView: MapView, lifecycleOwner: LifecycleOwner) {
        val map = mapView.map
        map.addCameraListener(interactionListener)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                map.removeCameraListener(interactionListener)
                clusterHelper.clear(map)
            }
        })
        routeHelper.moveToStart(map)
    }
}

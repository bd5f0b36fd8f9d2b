package mapkit

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.map.MapHelper
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView
import mapview.MapClusterHelper
import mapview.MapOverlayHelper
import mapview.MapRouteHelper

/**
 * Sets up the map view of an order's pickup point (OrderDeptMapFragment) with the departments
 * map's helpers: the map opens where the departments map does ([tileProvider]) until the point is
 * shown, its objects ([placemarkProvider]) go with the view, and the zoom buttons step the zoom.
 */
class DepartmentsMapPresenter(
    private val placemarkProvider: MapClusterHelper,
    private val tileProvider: MapRouteHelper,
    objectProvider: MapOverlayHelper,
) {
    /** The map of the bound view; null before [bind]. */
    private var map: Map? = null

    /** Works on [mapView] until [lifecycleOwner] (the fragment's view) is destroyed. */
    fun bind(mapView: MapView, lifecycleOwner: LifecycleOwner) {
        val bound = mapView.map
        map = bound
        tileProvider.moveToStart(bound)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                placemarkProvider.clear(bound)
                map = null
            }
        })
    }

    /** Zooms in one level. */
    fun increment() {
        map?.let { MapHelper.zoomBy(it, 1f) }
    }

    /** Zooms out one level. */
    fun decrement() {
        map?.let { MapHelper.zoomBy(it, -1f) }
    }
}

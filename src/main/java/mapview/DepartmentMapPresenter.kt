package mapview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mapkit.mapview.MapView
import departmentsmap.DepartmentsMapState
import departmentsmap.ShowUserLocation
import ui.text.Provider
import ui.text.ViewState

/**
 * Draws the departments map's state on its map view: the departments' placemarks
 * ([clusterHelper]), the user's location ([overlayHelper]) and camera moves ([routeHelper]), and
 * hands the map's camera moves to [interactionListener].
 */
class DepartmentMapPresenter(
    private val interactionListener: MapInteractionListener,
    private val clusterHelper: MapClusterHelper,
    private val routeHelper: MapRouteHelper,
    private val overlayHelper: MapOverlayHelper,
) {
    /** The map view between [attach] and the end of its lifecycle owner; null outside. */
    private var mapView: MapView? = null

    /**
     * Draws on [mapView] until [lifecycleOwner] (the fragment's view) is destroyed. A fresh map
     * opens on Moscow: that first camera move asks the view model for the departments in view.
     */
    fun attach(mapView: MapView, lifecycleOwner: LifecycleOwner) {
        this.mapView = mapView
        val map = mapView.map
        map.addCameraListener(interactionListener)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                map.removeCameraListener(interactionListener)
                clusterHelper.clear(map)
                overlayHelper.clear(map)
                this@DepartmentMapPresenter.mapView = null
            }
        })
        routeHelper.moveToStart(map)
    }

    /** Places the departments of [state] (a [DepartmentsMapState]) on the map. */
    fun showDepartments(state: ViewState?) {
        val map = mapView?.map ?: return
        if (state is DepartmentsMapState) {
            clusterHelper.showDepartments(map, state.departments)
        }
    }

    /** Shows the user's location of a [ShowUserLocation] and moves the camera there. */
    fun handleEvent(event: Provider) {
        val map = mapView?.map ?: return
        if (event is ShowUserLocation) {
            overlayHelper.showUserLocation(map, event.point)
            routeHelper.moveTo(map, event.point)
        }
    }
}

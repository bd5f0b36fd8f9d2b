package mapview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import departmentmap.MapObjectsDelegate
import ru.lanlalix.features.departments.list.DepartmentModel

/**
 * Sets up a departments map's view: hands the map's camera moves to [interactionListener] and
 * opens the map where it starts ([routeHelper]); when the view goes, the listener and the map's
 * objects ([clusterHelper]) go with it. On the departments map what the map shows is drawn by
 * MapStateHandler; the return terminals' map is made with the second constructor.
 */
class DepartmentMapPresenter(
    private val interactionListener: MapInteractionListener,
    private val clusterHelper: MapClusterHelper,
    private val routeHelper: MapRouteHelper,
    overlayHelper: MapOverlayHelper,
) {
    /** Draws the terminals that [setDepartments] gets; null on the departments map. */
    private var objectsDelegate: MapObjectsDelegate? = null

    /** Takes the taps on the terminals' placemarks; null on the departments map, which adds its own. */
    private var tapDelegate: MapObjectTapListener? = null

    /** The map of the attached view; null before [attach] and once the view has gone. */
    private var map: Map? = null

    /**
     * The return terminals' map (ReturnOrderDepartmentMapFragment): it opens where the departments
     * map does, [objectsDelegate] draws the terminals that [setDepartments] gets and [tapDelegate]
     * takes the taps on them.
     */
    constructor(
        interactionListener: MapInteractionListener,
        objectsDelegate: MapObjectsDelegate,
        tapDelegate: MapObjectTapListener,
        userLocationDelegate: MapOverlayHelper,
    ) : this(
        interactionListener,
        MapClusterHelper(objectsDelegate.context),
        MapRouteHelper(objectsDelegate.context),
        userLocationDelegate,
    ) {
        this.objectsDelegate = objectsDelegate
        this.tapDelegate = tapDelegate
    }

    /**
     * Works on [mapView] until [lifecycleOwner] (the fragment's view) is destroyed. A fresh map
     * opens on Moscow: that first camera move asks the view model for the departments in view.
     */
    fun attach(mapView: MapView, lifecycleOwner: LifecycleOwner) {
        val map = mapView.map
        this.map = map
        map.addCameraListener(interactionListener)
        tapDelegate?.let(map.mapObjects::addTapListener)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                map.removeCameraListener(interactionListener)
                clusterHelper.clear(map)
                this@DepartmentMapPresenter.map = null
            }
        })
        routeHelper.moveToStart(map)
    }

    /** Shows [departments] (the return map's terminals) on the attached map; none attached, nothing. */
    fun setDepartments(departments: List<DepartmentModel>) {
        map?.let { objectsDelegate?.show(it, departments) }
    }
}

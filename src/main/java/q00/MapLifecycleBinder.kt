package q00

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mapkit.mapview.MapView

/** Starts and stops a MapView with a lifecycle (the screen's view), as MapKit asks. */
class MapLifecycleBinder {

    /** The [mapView] starts when [owner] starts and stops when it stops. */
    fun bind(mapView: MapView, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = mapView.onStart()
            override fun onStop(owner: LifecycleOwner) = mapView.onStop()
        })
    }
}

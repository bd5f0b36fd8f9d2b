package app.map.address

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import io.reactivex.rxjava3.core.Single
import ru.lanlalix.domain.entity.departments.LatLon

/**
 * The user's location for the address form's map (its location button): [provider] finds it and
 * [toLatLon] gives its coordinates.
 */
class LocationInteractor(val provider: LastLocationProvider) {

    fun toLatLon(location: Location): LatLon = LatLon(location.latitude, location.longitude)
}

/** The device's last known location, as the departments map reads it. */
class LastLocationProvider(private val locationManager: LocationManager) {

    /**
     * The newest last known fix of the enabled providers; an error when there is none or the
     * location permission is missing (SecurityException).
     */
    @SuppressLint("MissingPermission")
    fun lastLocation(): Single<Location> = Single.fromCallable {
        locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: throw IllegalStateException("No location known")
    }
}

/*
 * Passes each location result's last location to an RxJava emitter and skips results that have
 * none; both type branches do the same. Availability changes are ignored when type is 1 and handed
 * to the base callback otherwise.
 */
package location.callback

import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import android.location.Location
import io.reactivex.rxjava3.core.ObservableEmitter

class ObservableLocationCallback(
	val emitter: ObservableEmitter<Location>,
	val type: Int
) :
	LocationCallback() {
	final override fun onLocationResult(locationResult: LocationResult) {
		when (type) {
			0 -> {
				val location = locationResult.lastLocation
				if (location != null) emitter.onNext(location)
			}

			else -> {
				val location = locationResult.lastLocation
				if (location != null) emitter.onNext(location)
			}
		}
	}

	override fun onLocationAvailability(locationAvailability: LocationAvailability) {
		when (type) {
			1 -> {
			}

			else -> super.onLocationAvailability(locationAvailability)
		}
	}
}

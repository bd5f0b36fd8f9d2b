/*
 * Holds a context, the location request to use, and an optional callback assigned later.
 */
package location.callback

import android.content.Context
import com.huawei.hms.location.LocationRequest

class LocationUpdateClient(
	val context: Context,
	val locationRequest: LocationRequest
) : ContextLocationRequester(context) {
	var callback: ObservableLocationCallback? = null
}

package app.common

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Tells whether the device has working Google Play services, which the FCM token needs.
 */
object GoogleServices {

    /** True when Google Play services are installed, enabled and up to date on the device. */
    fun isAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}

package tracking

import com.google.android.gms.common.GoogleApiAvailability

/**
 * The Google Play services availability checker that the start-up reads before it reports
 * whether Play services are present.
 */
object TrackingDefaults {

    /** The shared availability checker; reading it makes sure it is created. */
    val instance: GoogleApiAvailability
        get() = GoogleApiAvailability.getInstance()
}

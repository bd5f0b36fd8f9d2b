/*
 * Wraps one location request for either the Huawei or the Google location API and turns it into a
 * settings check. Each public constructor fixes the mode, keeps its config as provider and builds
 * the matching request, so the three always agree, and the primary constructor is private.
 * createSettingsTask branches on mode, casts provider and request back to that API's types and
 * returns a DeferredCheck over a TaskAction.
 */
package app.device

import android.os.Parcelable
import async.DeferredCheck
import com.google.android.gms.location.LocationRequest
import com.huawei.hms.location.LocationSettingsRequest
import config.Config2
import hms.HmsConfig
import location.callback.ContextHolder
import location.callback.LocationSettingsAction
import location.gms.GmsClientHolder
import location.gms.GmsSettingsAction
import priority.PriorityCheck
import ru.lanlalix.domain.entity.departments.LatLon
import tasks.TaskAction
import com.huawei.hms.location.LocationRequest as HmsLocationRequest

/**
 * Holds a location request for either Huawei (mode 0) or Google (mode 1) location services.
 */
public class LocationRequestHolder private constructor(
    private val mode: Int,
    private val provider: Any,
    val request: Parcelable,
) {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    public var location: LatLon? = null

    public constructor(context: Config2) : this(1, context, LocationRequest.c().apply {
        PriorityCheck.check(100) //Point priorities
        b = 100
        e(3000) //Frequency of location data update requests
    })

    public constructor(context: HmsConfig) : this(0, context, HmsLocationRequest.create().setPriority(HmsLocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(3000))

    /**
     *     Checks the current location settings against the held request
     */
    public fun createSettingsTask(): DeferredCheck {
        // Only 0 takes the HMS path; any other value, including 1 from the Config2 constructor,
        // takes the GMS path.
        return when (mode) {
            0 -> {
                // The HmsConfig client must be a ContextHolder or this cast throws
                // ClassCastException; the same holds below for the Config2 client and
                // GmsClientHolder.
                val contextHolder = (provider as HmsConfig).client as ContextHolder
                val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request as HmsLocationRequest).build()
                DeferredCheck(TaskAction(LocationSettingsAction(contextHolder.context, settingsRequest), 15))
            }
            else -> {
                val clientHolder = (provider as Config2).client as GmsClientHolder
                val locationRequest = request as LocationRequest?
                val requests = ArrayList<LocationRequest>()
                if (locationRequest != null) {
                    requests.add(locationRequest)
                }
                val settingsRequest = com.google.android.gms.location.LocationSettingsRequest(requests, false, false)
                DeferredCheck(TaskAction(GmsSettingsAction(clientHolder.client, settingsRequest), 15))
            }
        }
    }
}

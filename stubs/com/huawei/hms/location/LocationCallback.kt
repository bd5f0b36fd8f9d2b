// Stand-in for Huawei HMS Location Kit (not served here): the receiver of location updates.
package com.huawei.hms.location

/**
 * Receives location updates; the app overrides the calls it cares about. The stand-in never
 * calls it, since no update comes without HMS Core.
 */
abstract class LocationCallback {

    /** New locations arrived in [locationResult]. Does nothing unless overridden. */
    open fun onLocationResult(locationResult: LocationResult) = Unit

    /** Whether locations can be had changed. Does nothing unless overridden. */
    open fun onLocationAvailability(locationAvailability: LocationAvailability) = Unit
}

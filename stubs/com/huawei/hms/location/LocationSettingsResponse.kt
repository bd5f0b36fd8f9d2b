// Stand-in for Huawei HMS Location Kit (not served here): the answer to a location settings check.
package com.huawei.hms.location

/**
 * What a settings check found, as its [LocationSettingsStates].
 */
class LocationSettingsResponse(private val states: LocationSettingsStates) {

    /** Returns the states the check found. */
    fun getLocationSettingsStates(): LocationSettingsStates = states
}

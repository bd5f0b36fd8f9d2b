// Stand-in for Huawei HMS Location Kit (not served here): the state of the location settings.
package com.huawei.hms.location

import com.huawei.hms.support.api.client.Status

/**
 * The location settings as a settings check found them, with the check's [Status].
 */
class LocationSettingsStates(private val status: Status) {

    /** Returns the status of the check: 0 when the settings fit the request. */
    fun getStatus(): Status = status
}

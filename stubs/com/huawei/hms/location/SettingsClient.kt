// Stand-in for Huawei HMS Location Kit (not served here): the client for location settings checks.
package com.huawei.hms.location

import android.content.Context
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException

/**
 * Checks whether the device's settings allow the wanted locations. Without HMS Core every check
 * fails.
 */
class SettingsClient internal constructor(private val context: Context) {

    /** Returns a task that failed with an [ApiException]; [request] is not looked at. */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        Task.failed(ApiException.serviceMissing())
}

// Stand-in for Huawei HMS Location Kit (not served here): the client for the device's location.
package com.huawei.hms.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException

/**
 * Gives the last known location and location updates. Without HMS Core each call returns a task
 * that failed with an [ApiException]; no location is delivered.
 */
class FusedLocationProviderClient internal constructor(private val context: Context) {

    /** Returns a failed task, whose result reads null. */
    fun getLastLocation(): Task<Location> = Task.failed(ApiException.serviceMissing())

    /**
     * Returns a failed task; [callback] is never called, since no update comes. [request] and
     * [looper] are not used.
     */
    fun requestLocationUpdates(
        request: LocationRequest,
        callback: LocationCallback,
        looper: Looper,
    ): Task<Void> = Task.failed(ApiException.serviceMissing())
}

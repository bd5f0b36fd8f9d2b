// Stand-in for Huawei HMS Core (not served here): the check for HMS Core on the device.
package com.huawei.hms.api

import android.content.Context

/**
 * Answers whether HMS Core is on the device. Here it never is, so the app takes its Google path.
 */
class HuaweiApiAvailability private constructor() {

    /**
     * Returns [SERVICE_MISSING] for every [context]: no Huawei services are installed.
     */
    fun isHuaweiMobileServicesAvailable(context: Context): Int = SERVICE_MISSING

    companion object {
        /** The answer that HMS Core is not installed (0 would mean it is there and usable). */
        private const val SERVICE_MISSING = 1

        private val instance = HuaweiApiAvailability()

        /** Returns the one shared checker. */
        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}

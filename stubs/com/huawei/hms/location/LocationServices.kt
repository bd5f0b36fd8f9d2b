// Stand-in for Huawei HMS Location Kit (not served here): the entry point to the location clients.
package com.huawei.hms.location

import android.content.Context

/**
 * Hands out the location clients. Their calls all fail, since HMS Core is not on the device.
 */
object LocationServices {

    /** Returns a client for locations and location updates. */
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)

    /** Returns a client for checking the device's location settings. */
    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = SettingsClient(context)
}

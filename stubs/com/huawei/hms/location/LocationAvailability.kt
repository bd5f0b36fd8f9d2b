// Stand-in for Huawei HMS Location Kit (not served here): whether locations can be had.
package com.huawei.hms.location

/**
 * Sent to [LocationCallback.onLocationAvailability]; the app reads nothing from it.
 */
class LocationAvailability

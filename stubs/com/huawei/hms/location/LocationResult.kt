// Stand-in for Huawei HMS Location Kit (not served here): a batch of location updates.
package com.huawei.hms.location

import android.location.Location

/**
 * The locations of one update.
 *
 * @property lastLocation the newest location, or null when there is none
 */
class LocationResult(val lastLocation: Location?)

package com.elvevan.android.push_lite.repo.location

import android.location.Location

/**
 * Where the device is, as the app knows it: the app may hand the push SDK a provider, and the SDK
 * sends the [location] with its syncs so the server can pick messages by place. Null while there is
 * no fix.
 */
interface LocationProvider {
    val location: Location?
}

// Stand-in for Huawei HMS Location Kit (not served here): the requests a settings check is for.
package com.huawei.hms.location

/**
 * The location requests whose needs a settings check looks at.
 */
class LocationSettingsRequest private constructor(
    private val requests: List<LocationRequest>,
) {

    /** Collects the requests for a new [LocationSettingsRequest]. */
    class Builder {
        private val requests = ArrayList<LocationRequest>()

        /** Adds [request] and returns this builder. */
        fun addLocationRequest(request: LocationRequest): Builder {
            requests.add(request)
            return this
        }

        /** Makes the settings request with the requests added so far. */
        fun build(): LocationSettingsRequest = LocationSettingsRequest(ArrayList(requests))
    }
}

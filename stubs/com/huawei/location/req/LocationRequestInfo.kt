// Stand-in for Huawei HMS Location Kit internals (not served here): a location request in a parcel.
package com.huawei.location.req

import android.os.Parcel

/**
 * A location request read back from a parcel. The stand-in never writes one, so it reads
 * nothing from [parcel].
 */
class LocationRequestInfo(parcel: Parcel)

// Stand-in for Huawei HMS Location Kit (not served here): a request for location updates.
package com.huawei.hms.location

import android.os.Parcel
import android.os.Parcelable

/**
 * How often and how precisely the app wants locations. The stand-in only keeps the values; no
 * location is ever delivered for it.
 */
class LocationRequest private constructor(
    private var priority: Int,
    private var interval: Long,
) : Parcelable {

    /** Sets the wanted accuracy, such as [PRIORITY_HIGH_ACCURACY], and returns this request. */
    fun setPriority(priority: Int): LocationRequest {
        this.priority = priority
        return this
    }

    /** Sets the wanted time between updates in milliseconds and returns this request. */
    fun setInterval(interval: Long): LocationRequest {
        this.interval = interval
        return this
    }

    override fun describeContents(): Int = 0

    /** Writes the priority, then the interval. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(priority)
        dest.writeLong(interval)
    }

    companion object {
        /** The most precise locations, from GPS where there is one. */
        const val PRIORITY_HIGH_ACCURACY = 100

        /** A new request at [PRIORITY_HIGH_ACCURACY] with no interval set. */
        @JvmStatic
        fun create(): LocationRequest = LocationRequest(PRIORITY_HIGH_ACCURACY, 0L)

        /** Reads a request in the order [writeToParcel] wrote it. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationRequest> {
            override fun createFromParcel(source: Parcel): LocationRequest =
                LocationRequest(source.readInt(), source.readLong())

            override fun newArray(size: Int): Array<LocationRequest?> = arrayOfNulls(size)
        }
    }
}

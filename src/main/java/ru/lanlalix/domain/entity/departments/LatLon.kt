/*
 * Latitude and longitude pair that parcels as two doubles, lat then lon; reading back goes through
 * DepartmentParcelCreator.
 */
package ru.lanlalix.domain.entity.departments

import android.os.Parcel
import android.os.Parcelable
import departmentparcel.DepartmentParcelCreator

data class LatLon(
    val lat: Double,
    val lon: Double
) : Parcelable {

    companion object {
        val ZERO = LatLon(.0, .0)

        @JvmField
        val CREATOR: Parcelable.Creator<LatLon> = DepartmentParcelCreator(26)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, i: Int) {
        // Order matters: the creator reads the values back in this sequence.
        dest.writeDouble(this.lat)
        dest.writeDouble(this.lon)
    }
}

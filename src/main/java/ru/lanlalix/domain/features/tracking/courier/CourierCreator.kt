package ru.lanlalix.domain.features.tracking.courier

import android.os.Parcel
import android.os.Parcelable

/**
 * Restores a [CourierInfo.Courier] from a parcel, reading the fields in the order that
 * Courier.writeToParcel writes them: id, phone, name, then the enabled flag as an int.
 */
class CourierCreator : Parcelable.Creator<CourierInfo.Courier> {
    override fun newArray(size: Int): Array<CourierInfo.Courier?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): CourierInfo.Courier {
        val courierId = parcel.readLong()
        val phone = parcel.readString()!!
        val name = parcel.readString()!!
        val enabled = parcel.readInt() != 0
        return CourierInfo.Courier(courierId, phone, name, enabled)
    }
}

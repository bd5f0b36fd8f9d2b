package ru.lanlalix.domain.entity.order

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether an order's delivery date is the fixed delivery date or only the planned one. It travels
 * in a parcel by its constant name.
 */
enum class DateType : Parcelable {
    DELIVERY_DATE,
    PLAN_DELIVERY_DATE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DateType> {

        override fun createFromParcel(parcel: Parcel): DateType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<DateType?> = arrayOfNulls(size)
    }
}

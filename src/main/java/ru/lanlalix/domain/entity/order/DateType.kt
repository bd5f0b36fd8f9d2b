package ru.lanlalix.domain.entity.order

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DispatchingCreator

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

    companion object {

        /** Reads the constant's name back through the project's shared creator. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DateType> = DispatchingCreator(8) as Parcelable.Creator<DateType>
    }
}

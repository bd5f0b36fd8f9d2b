package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

/**
 * The two ways to hand a return over, one pager tab each: picked up at home, or brought to a
 * department. It travels in a parcel by its constant name.
 */
enum class ReturnTabType : Parcelable {
    HOME,
    DEPARTMENT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ReturnTabType> {

        override fun createFromParcel(parcel: Parcel): ReturnTabType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ReturnTabType?> = arrayOfNulls(size)
    }
}

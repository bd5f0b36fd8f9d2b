package ru.lanlalix.features.orderDetail.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Where an order is delivered: to the door, to a department, or not known. OrderAddress writes it
 * inline by its constant name and reads it back through CREATOR.
 */
enum class AddressType : Parcelable {
    DOOR,
    DEPARTMENT,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AddressType> {

        override fun createFromParcel(parcel: Parcel): AddressType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AddressType?> = arrayOfNulls(size)
    }
}

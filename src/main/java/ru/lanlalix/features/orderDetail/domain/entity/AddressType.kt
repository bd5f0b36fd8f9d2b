package ru.lanlalix.features.orderDetail.domain.entity

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DispatchingCreator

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

    companion object {

        /** Reads the constant's name back through the project's shared creator. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AddressType> = DispatchingCreator(2) as Parcelable.Creator<AddressType>
    }
}

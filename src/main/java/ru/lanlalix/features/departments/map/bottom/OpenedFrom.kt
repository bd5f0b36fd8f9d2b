package ru.lanlalix.features.departments.map.bottom

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DispatchingCreator

/**
 * Which screen opened the department sheet; it decides what choosing a department does. The
 * sheet's click handling goes by ordinal, so the order of the constants matters: the departments
 * map, editing an order, returning an order, an order's map, and UNKNOWN (choosing does nothing).
 * It travels in a parcel by its constant name.
 */
enum class OpenedFrom : Parcelable {
    REGULAR,
    EDIT_ORDER,
    RETURN_ORDER,
    ORDER_MAP,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        /** Reads the constant's name back through the project's shared creator. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OpenedFrom> = DispatchingCreator(10) as Parcelable.Creator<OpenedFrom>
    }
}

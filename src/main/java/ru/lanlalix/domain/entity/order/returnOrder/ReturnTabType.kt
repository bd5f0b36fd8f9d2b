package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DispatchingCreator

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

    companion object {

        /** Reads the constant's name back through the project's shared creator. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnTabType> = DispatchingCreator(21) as Parcelable.Creator<ReturnTabType>
    }
}

/*
 * Lists the states a return can be in as a sealed set of six parcelable singletons. Each case
 * writes one placeholder int and names its own creator class in CREATOR. That creator reads the
 * int back and returns the same object, so comparing statuses by identity still works after a
 * parcel round trip.
 */
package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

sealed class ReturnStatus : Parcelable {
    object Available : ReturnStatus() {
        /**
         * JvmField exposes CREATOR as a static field on the object's class, which is where the
         * Parcelable machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Available> = AvailableReturnStatusCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Placeholder payload: every case writes 1 and its creator discards it, so the parcel
            // holds one int per status.
            dest.writeInt(1)
        }
    }

    object Created : ReturnStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Created> = CreatedReturnStatusCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Pending : ReturnStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Pending> = PendingReturnStatusCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object RequestDetail : ReturnStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestDetail> = RequestDetailReturnStatusCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Return : ReturnStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Return> = ReturnReturnStatusCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Unavailable :  ReturnStatus() {

        @JvmField
        val CREATOR: Parcelable.Creator<Unavailable> = UnavailableReturnStatusCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}

/*
 * Courier data is either a Courier with id, phone, name and an enabled flag, or the one shared
 * None value, and both can be written to a Parcel.
 */
package ru.lanlalix.domain.features.tracking.courier

import android.os.Parcel
import android.os.Parcelable

sealed class CourierInfo : Parcelable {
    class Courier(
        val courierId: Long,
        val phone: String,
        val name: String,
        val enabled: Boolean
    ) : CourierInfo() {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Courier> = CourierCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Fields go out as long, string, string, then enabled as 1 or 0; CourierCreator has to
            // read them back in exactly this order.
            dest.writeLong(courierId)
            dest.writeString(phone)
            dest.writeString(name)
            dest.writeInt(if (enabled) 1 else 0)
        }
    }

    class None private constructor() : CourierInfo() {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<None> = CourierInfoNoneCreator()
            /**
             * The constructor is private, so this is the only None there is, and
             * CourierInfoNoneCreator hands it back when unparceling.
             */
            @JvmField val instance: None = None()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A single int is written so that the parcel is not empty; the creator reads it and
            // ignores it.
            dest.writeInt(1)
        }
    }
}

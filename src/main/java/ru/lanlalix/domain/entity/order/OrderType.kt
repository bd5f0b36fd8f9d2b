package ru.lanlalix.domain.entity.order

import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber

/**
 * Whom an order is for: the user receives it, sends it, or both. It travels in a parcel by its
 * constant name, written inline by writeToParcel and read back through CREATOR.
 */
enum class OrderType : Parcelable {
    DELIVERY,
    SENDING,
    BOTH;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OrderType> {

        override fun createFromParcel(parcel: Parcel): OrderType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)

        /**
         * Finds the type by the server's name, ignoring case. A null or unknown name is logged and
         * falls back to DELIVERY instead of throwing.
         */
        fun parseOrderType(name: String?): OrderType {
            for (entry in values()) {
                if (entry.name.equals(name, ignoreCase = true)) {
                    return entry
                }
            }
            Timber.e("Unknown OrderType name!")
            return DELIVERY
        }
    }
}

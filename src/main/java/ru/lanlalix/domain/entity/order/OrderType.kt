package ru.lanlalix.domain.entity.order

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DispatchingCreator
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

    companion object {

        /** Reads the constant's name back through the project's shared creator. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = DispatchingCreator(9) as Parcelable.Creator<OrderType>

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

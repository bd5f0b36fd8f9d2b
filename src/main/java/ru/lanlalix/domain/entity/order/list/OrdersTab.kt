package ru.lanlalix.domain.entity.order.list

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DispatchingCreator

/**
 * The tabs of the orders list, in the pager's order: orders to receive, orders sent, and the
 * archive. It travels in a parcel by its constant name.
 */
enum class OrdersTab : Parcelable {
    DELIVERY,
    SENDING,
    ARCHIVE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        /** Reads the constant's name back through the project's shared creator. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersTab> = DispatchingCreator(16) as Parcelable.Creator<OrdersTab>
    }
}

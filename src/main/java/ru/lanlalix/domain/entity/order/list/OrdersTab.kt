package ru.lanlalix.domain.entity.order.list

import android.os.Parcel
import android.os.Parcelable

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

    companion object CREATOR : Parcelable.Creator<OrdersTab> {

        override fun createFromParcel(parcel: Parcel): OrdersTab = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OrdersTab?> = arrayOfNulls(size)
    }
}

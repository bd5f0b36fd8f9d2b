/*
 * Pairs an overall ReturnStatus with its list of return orders. It writes them to a parcel as the
 * status, then a count, then each order's fields.
 */
package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

import app.parcel.DispatchingCreator

data class ReturnStatusData(
    val status: ReturnStatus,
    val returnOrders: List<ReturnOrder>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(status, flags)
        // The count comes before the orders so a reader knows how many follow; an empty list
        // writes only 0.
        dest.writeInt(returnOrders.size)
        for (order in returnOrders) {
            order.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnStatusData> =
            DispatchingCreator(20) as Parcelable.Creator<ReturnStatusData>

        @JvmField
        val EMPTY = ReturnStatusData(ReturnStatus.Unavailable, emptyList())
    }
}

/*
 * Holds a child order's status name, id and number and moves them through a Parcel by hand.
 * writeToParcel writes the three fields in declaration order, and CREATOR reads them back in that
 * same order.
 */
package ru.lanlalix.features.orderDetail.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ChildOrderInfo(
    val orderStatusName: String,
    val orderId: Long,
    val orderNum: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChildOrderInfo> {

        override fun createFromParcel(parcel: Parcel): ChildOrderInfo {
            // Reads must match the write order (string, long, string). The !! throws if a null
            // string comes back.
            val orderStatusName = parcel.readString()!!
            val orderId = parcel.readLong()
            val orderNum = parcel.readString()!!

            return ChildOrderInfo(
                orderStatusName,
                orderId,
                orderNum
            )
        }

        override fun newArray(size: Int): Array<out ChildOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(orderStatusName)
            writeLong(orderId)
            writeString(orderNum)
        }
    }
}

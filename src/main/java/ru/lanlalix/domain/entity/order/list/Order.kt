/*
 * Order list entry that parcels its fields in declaration order. It writes plain strings and ints,
 * booleans as 1 or 0, a self-written type, a payment status stored by name and two nested
 * Parcelables. Reading is handled by DispatchingCreator(15), which has to take the values in
 * exactly this sequence.
 */
package ru.lanlalix.domain.entity.order.list

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DispatchingCreator
import payment.PaymentStatus
import ru.lanlalix.domain.entity.order.OrderType
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus

data class Order(
    val id: String,
    val track: String,
    val outerTrack: String,
    val senderName: String,
    val addressTo: String,
    val date: String,
    val time: String,
    val status: Int,
    val lastViewedStatus: Int,
    val total: Int,
    val type: OrderType,
    val isArchived: Boolean,
    val name: String,
    val paymentStatus: PaymentStatus,
    val courierRatingStatus: CourierRatingStatus,
    val returnStatus: ReturnStatus,
    val pickupReady: Boolean,
    val requiredApprovalDateDelivery: Boolean,
    val deliveryToDoor: Boolean,
    val currency: String,
    val statusName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(this.id)
        dest.writeString(this.track)
        dest.writeString(this.outerTrack)
        dest.writeString(this.senderName)
        dest.writeString(this.addressTo)
        dest.writeString(this.date)
        dest.writeString(this.time)
        dest.writeInt(this.status)
        dest.writeInt(this.lastViewedStatus)
        dest.writeInt(this.total)
        // type writes its own fields inline with no class name header, so the reader must rebuild
        // it directly at this position.
        this.type.writeToParcel(dest, i)
        dest.writeInt(if (this.isArchived) 1 else 0)
        dest.writeString(this.name)
        // Only the name string is stored, so the reader must map it back to a PaymentStatus.
        dest.writeString(this.paymentStatus.name)
        // writeParcelable records the class name before the contents, so these two values need a
        // class loader when they are read back.
        dest.writeParcelable(this.courierRatingStatus, i)
        dest.writeParcelable(this.returnStatus, i)
        dest.writeInt(if (this.pickupReady) 1 else 0)
        dest.writeInt(if (this.requiredApprovalDateDelivery) 1 else 0)
        dest.writeInt(if (this.deliveryToDoor) 1 else 0)
        dest.writeString(this.currency)
        dest.writeString(this.statusName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Order> = DispatchingCreator(15) as Parcelable.Creator<Order>
    }
}

/*
 * Parcelable bundle of an order's tracking data: payment dialog data, courier, destination and a
 * call-banner flag. writeToParcel writes the fields in a fixed order, and TrackingInfoCreator
 * reads them back, so both must keep the same order.
 */
package ru.lanlalix.features.zenmeVel.model

import android.os.Parcel
import android.os.Parcelable
import creators.TrackingInfoCreator
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.domain.features.tracking.courier.CourierInfo

data class TrackingInfo(
    val orderId: String,
    val paymentData: PaymentDialogData?,
    val courierData: CourierInfo.Courier?,
    val destination: LatLon,
    val showCallBanner: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(orderId)
            writeParcelable(paymentData, flags)
            writeParcelable(courierData, flags)
            writeParcelable(destination, flags)
            // The boolean is written as the int 1 or 0.
            writeInt(if (showCallBanner) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingInfo> = TrackingInfoCreator()
    }
}

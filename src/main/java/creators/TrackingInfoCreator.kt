package creators

import android.os.Parcel
import android.os.Parcelable
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.zenmeVel.model.TrackingInfo

/**
 * The Parcelable creator of [TrackingInfo]: reads its fields back in the order that
 * TrackingInfo.writeToParcel writes them (order id, payment data, courier, destination, then the
 * call-banner flag as 1 or 0).
 */
class TrackingInfoCreator : Parcelable.Creator<TrackingInfo> {

    override fun createFromParcel(parcel: Parcel): TrackingInfo = TrackingInfo(
        parcel.readString().orEmpty(),
        parcel.readParcelable(PaymentDialogData::class.java.classLoader),
        parcel.readParcelable(CourierInfo.Courier::class.java.classLoader),
        parcel.readParcelable(LatLon::class.java.classLoader) ?: LatLon.ZERO,
        parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<TrackingInfo?> = arrayOfNulls(size)
}

/*
 * Rebuilds CourierRatingStatus.Available from a parcel, always yielding the one shared object.
 */
package ru.lanlalix.domain.entity.order.rate

import android.os.Parcel
import android.os.Parcelable

class AvailableRatingStatusCreator :
    Parcelable.Creator<CourierRatingStatus.Available> {

    override fun createFromParcel(parcel: Parcel): CourierRatingStatus.Available {
        // Consumes the placeholder int from writeToParcel so the read position stays matched.
        parcel.readInt()
        return CourierRatingStatus.Available
    }

    override fun newArray(size: Int) = arrayOfNulls<CourierRatingStatus.Available>(size)
}

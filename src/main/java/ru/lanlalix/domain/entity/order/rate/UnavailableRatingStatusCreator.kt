/*
 * Rebuilds CourierRatingStatus.Unavailable from a parcel and returns the shared singleton object.
 */
package ru.lanlalix.domain.entity.order.rate

import android.os.Parcel
import android.os.Parcelable

class UnavailableRatingStatusCreator :
    Parcelable.Creator<CourierRatingStatus.Unavailable> {

    override fun createFromParcel(parcel: Parcel): CourierRatingStatus.Unavailable {
        // Skips the placeholder int from writeToParcel; leaving it unread would shift any later
        // reads.
        parcel.readInt()
        return CourierRatingStatus.Unavailable
    }

    override fun newArray(size: Int) = arrayOfNulls<CourierRatingStatus.Unavailable>(size)
}

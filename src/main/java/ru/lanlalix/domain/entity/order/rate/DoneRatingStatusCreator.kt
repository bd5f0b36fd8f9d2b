/*
 * Rebuilds CourierRatingStatus.Done from a parcel by reading the single int that
 * Done.writeToParcel wrote as its rating.
 */
package ru.lanlalix.domain.entity.order.rate

import android.os.Parcel
import android.os.Parcelable

class DoneRatingStatusCreator :
    Parcelable.Creator<CourierRatingStatus.Done> {

    override fun createFromParcel(parcel: Parcel) =
        CourierRatingStatus.Done(parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<CourierRatingStatus.Done>(size)
}

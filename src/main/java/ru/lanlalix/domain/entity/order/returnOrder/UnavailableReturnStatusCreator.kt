/*
 * Rebuilds ReturnStatus.Unavailable from a parcel and returns the shared singleton object.
 */
package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

class UnavailableReturnStatusCreator :
    Parcelable.Creator<ReturnStatus.Unavailable> {

    override fun createFromParcel(parcel: Parcel): ReturnStatus.Unavailable {
        // Skips the placeholder int from writeToParcel so later reads stay aligned.
        parcel.readInt()
        return ReturnStatus.Unavailable
    }

    override fun newArray(size: Int) = arrayOfNulls<ReturnStatus.Unavailable>(size)
}

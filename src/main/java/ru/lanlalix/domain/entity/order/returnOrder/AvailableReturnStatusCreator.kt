/*
 * Rebuilds ReturnStatus.Available from a parcel and returns the shared singleton object.
 */
package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

class AvailableReturnStatusCreator :
    Parcelable.Creator<ReturnStatus.Available> {

    override fun createFromParcel(parcel: Parcel): ReturnStatus.Available {
        // Consumes the placeholder int that writeToParcel wrote.
        parcel.readInt()
        return ReturnStatus.Available
    }

    override fun newArray(size: Int) = arrayOfNulls<ReturnStatus.Available>(size)
}

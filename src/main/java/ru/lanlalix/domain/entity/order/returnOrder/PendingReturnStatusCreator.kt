/*
 * Rebuilds ReturnStatus.Pending from a parcel and returns the shared singleton object.
 */
package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

class PendingReturnStatusCreator :
    Parcelable.Creator<ReturnStatus.Pending> {

    override fun createFromParcel(parcel: Parcel): ReturnStatus.Pending {
        // Consumes the placeholder int that writeToParcel wrote.
        parcel.readInt()
        return ReturnStatus.Pending
    }

    override fun newArray(size: Int) = arrayOfNulls<ReturnStatus.Pending>(size)
}

/*
 * Rebuilds ReturnStatus.Created from a parcel and returns the shared singleton object.
 */
package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

class CreatedReturnStatusCreator :
    Parcelable.Creator<ReturnStatus.Created> {

    override fun createFromParcel(parcel: Parcel): ReturnStatus.Created {
        // Consumes the placeholder int that writeToParcel wrote.
        parcel.readInt()
        return ReturnStatus.Created
    }

    override fun newArray(size: Int) = arrayOfNulls<ReturnStatus.Created>(size)
}

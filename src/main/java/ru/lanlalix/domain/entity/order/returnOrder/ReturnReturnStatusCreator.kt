/*
 * Rebuilds ReturnStatus.Return from a parcel and returns the shared singleton object.
 */
package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

class ReturnReturnStatusCreator :
    Parcelable.Creator<ReturnStatus.Return> {

    override fun createFromParcel(parcel: Parcel): ReturnStatus.Return {
        // Consumes the placeholder int that writeToParcel wrote.
        parcel.readInt()
        return ReturnStatus.Return
    }

    override fun newArray(size: Int) = arrayOfNulls<ReturnStatus.Return>(size)
}

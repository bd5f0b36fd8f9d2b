/*
 * Rebuilds ReturnStatus.RequestDetail from a parcel and returns the shared singleton object.
 */
package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

class RequestDetailReturnStatusCreator :
    Parcelable.Creator<ReturnStatus.RequestDetail> {

    override fun createFromParcel(parcel: Parcel): ReturnStatus.RequestDetail {
        // Consumes the placeholder int that writeToParcel wrote.
        parcel.readInt()
        return ReturnStatus.RequestDetail
    }

    override fun newArray(size: Int) = arrayOfNulls<ReturnStatus.RequestDetail>(size)
}

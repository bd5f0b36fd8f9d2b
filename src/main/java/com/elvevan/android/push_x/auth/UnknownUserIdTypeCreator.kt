/*
 * Rebuilds the UNKNOWN_USER_TYPE singleton from a parcel: it reads the single int that object
 * writes and returns that same existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class UnknownUserIdTypeCreator : Parcelable.Creator<SubscriberIdType.UNKNOWN_USER_TYPE> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.UNKNOWN_USER_TYPE {
        parcel.readInt()
        return SubscriberIdType.UNKNOWN_USER_TYPE
    }

    override fun newArray(size: Int): Array<SubscriberIdType.UNKNOWN_USER_TYPE?> {
        return arrayOfNulls(size)
    }
}

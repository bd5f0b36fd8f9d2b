/*
 * Rebuilds the EXT_USER singleton from a parcel: it reads the single int EXT_USER writes and
 * returns the existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class ExtUserIdCreator : Parcelable.Creator<SubscriberIdType.EXT_USER> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.EXT_USER {
        parcel.readInt()
        return SubscriberIdType.EXT_USER
    }

    override fun newArray(size: Int): Array<SubscriberIdType.EXT_USER?> {
        return arrayOfNulls(size)
    }
}

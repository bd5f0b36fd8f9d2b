/*
 * Rebuilds the GOOGLE singleton from a parcel: it reads the single int GOOGLE writes and returns
 * the existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class GoogleIdCreator : Parcelable.Creator<SubscriberIdType.GOOGLE> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.GOOGLE {
        parcel.readInt()
        return SubscriberIdType.GOOGLE
    }

    override fun newArray(size: Int): Array<SubscriberIdType.GOOGLE?> {
        return arrayOfNulls(size)
    }
}

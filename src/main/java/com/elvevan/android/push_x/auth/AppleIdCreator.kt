/*
 * Rebuilds the APPLE singleton from a parcel: it reads the single int APPLE writes and returns the
 * existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class AppleIdCreator : Parcelable.Creator<SubscriberIdType.APPLE> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.APPLE {
        parcel.readInt()
        return SubscriberIdType.APPLE
    }

    override fun newArray(size: Int): Array<SubscriberIdType.APPLE?> {
        return arrayOfNulls(size)
    }
}

/*
 * Rebuilds the FACEBOOK singleton from a parcel: it reads the single int FACEBOOK writes and
 * returns the existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class FaceBookIdCreator : Parcelable.Creator<SubscriberIdType.FACEBOOK> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.FACEBOOK {
        parcel.readInt()
        return SubscriberIdType.FACEBOOK
    }

    override fun newArray(size: Int): Array<SubscriberIdType.FACEBOOK?> {
        return arrayOfNulls(size)
    }
}

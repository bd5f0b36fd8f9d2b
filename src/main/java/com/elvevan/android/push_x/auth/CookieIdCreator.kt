/*
 * Rebuilds the COOKIE singleton from a parcel: it reads the single int COOKIE writes and returns
 * the existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class CookieIdCreator : Parcelable.Creator<SubscriberIdType.COOKIE> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.COOKIE {
        parcel.readInt()
        return SubscriberIdType.COOKIE
    }

    override fun newArray(size: Int): Array<SubscriberIdType.COOKIE?> {
        return arrayOfNulls(size)
    }
}

/*
 * Rebuilds the EMAIL singleton from a parcel: it reads the single int EMAIL writes and returns the
 * existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class EmailCreator : Parcelable.Creator<SubscriberIdType.EMAIL> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.EMAIL {
        parcel.readInt()
        return SubscriberIdType.EMAIL
    }

    override fun newArray(size: Int): Array<SubscriberIdType.EMAIL?> {
        return arrayOfNulls(size)
    }
}

/*
 * Rebuilds the UTM singleton from a parcel: it reads the single int UTM writes and returns the
 * existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class UtmCreator : Parcelable.Creator<SubscriberIdType.UTM> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.UTM {
        parcel.readInt()
        return SubscriberIdType.UTM
    }

    override fun newArray(size: Int): Array<SubscriberIdType.UTM?> {
        return arrayOfNulls(size)
    }
}

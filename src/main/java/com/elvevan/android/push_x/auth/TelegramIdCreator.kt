/*
 * Rebuilds the TELEGRAM singleton from a parcel: it reads the single int TELEGRAM writes and
 * returns the existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class TelegramIdCreator : Parcelable.Creator<SubscriberIdType.TELEGRAM> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.TELEGRAM {
        parcel.readInt()
        return SubscriberIdType.TELEGRAM
    }

    override fun newArray(size: Int): Array<SubscriberIdType.TELEGRAM?> {
        return arrayOfNulls(size)
    }
}

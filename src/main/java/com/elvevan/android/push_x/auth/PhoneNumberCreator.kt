/*
 * Rebuilds the PHONE_NUMBER singleton from a parcel: it reads the single int PHONE_NUMBER writes
 * and returns that same existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class PhoneNumberCreator : Parcelable.Creator<SubscriberIdType.PHONE_NUMBER> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.PHONE_NUMBER {
        parcel.readInt()
        return SubscriberIdType.PHONE_NUMBER
    }

    override fun newArray(size: Int): Array<SubscriberIdType.PHONE_NUMBER?> {
        return arrayOfNulls(size)
    }
}

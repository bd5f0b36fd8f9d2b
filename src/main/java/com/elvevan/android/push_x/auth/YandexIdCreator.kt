/*
 * Rebuilds the YANDEX singleton from a parcel: it reads the single int YANDEX writes and returns
 * the existing object.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

class YandexIdCreator : Parcelable.Creator<SubscriberIdType.YANDEX> {
    override fun createFromParcel(parcel: Parcel): SubscriberIdType.YANDEX {
        parcel.readInt()
        return SubscriberIdType.YANDEX
    }

    override fun newArray(size: Int): Array<SubscriberIdType.YANDEX?> {
        return arrayOfNulls(size)
    }
}

// Stand-in for Google Pay (play-services-wallet, not served here): the IsReadyToPayRequest that the app hands to the wallet client.
package com.google.android.gms.wallet

import android.os.Parcel
import android.os.Parcelable

/**
 * A Google Pay request made from its JSON text [json]; it travels as that text.
 */
class IsReadyToPayRequest private constructor(private val json: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }

    companion object {
        /** Makes a request from its JSON text. */
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(json)
    }
}

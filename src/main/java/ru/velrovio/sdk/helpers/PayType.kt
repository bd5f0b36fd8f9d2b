/*
 * Lists the payment methods and makes them Parcelable: each constant is written as its name string
 * and read back with valueOf, through the static CREATOR field.
 */
package ru.velrovio.sdk.helpers

import android.os.Parcel
import android.os.Parcelable

enum class PayType : Parcelable {
    GOOGLEPAY,
    TINKOFFPAY,
    CARD,
    SBP;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class Creator : Parcelable.Creator<PayType> {
        override fun createFromParcel(parcel: Parcel): PayType {
            // A null string or a name that matches no constant throws here, so renaming a constant
            // stops older parcels from being read.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayType> = Creator()
    }
}

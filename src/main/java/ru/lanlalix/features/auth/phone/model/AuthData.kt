/*
 * Carries an entered phone number and its chosen country through Android parcels, and builds the
 * full number by prefixing a dialing code picked by country name.
 */
package ru.lanlalix.features.auth.phone.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.DispatchingCreator

@Keep
data class AuthData(
    val phone: String,
    val countryCode: CountryCode
) : Parcelable {

    // Belarus numbers get the +375 prefix, every other country +7
    val codePhone: String = when (countryCode.name) {
        "Беларусь" -> "+375$phone"
        else -> "+7$phone"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthData> = DispatchingCreator(0) as Parcelable.Creator<AuthData>
    }

    override fun describeContents(): Int = 0
    /**
     * Writes the phone first and then the country's fields inline, so reading must follow that
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(phone)
        countryCode.writeToParcel(dest, flags)
    }
}

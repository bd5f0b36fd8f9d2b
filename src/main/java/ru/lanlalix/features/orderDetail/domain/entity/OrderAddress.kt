/*
 * Carries an order's address text, coordinates, address type and extra data through a Parcel, with
 * writeToParcel and CREATOR using the same field order. Location and extraData go through
 * writeParcelable and readParcelable. The type writes and reads itself inline through its own
 * writeToParcel and CREATOR.
 */
package ru.lanlalix.features.orderDetail.domain.entity

import android.os.Parcel
import android.os.Parcelable
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.entity.profile.AddressExtraData

data class OrderAddress(
    val address: String,
    val location: LatLon,
    val type: AddressType,
    val extraData: AddressExtraData
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderAddress> {

        override fun createFromParcel(parcel: Parcel): OrderAddress {
            val address = parcel.readString()!!
            val location: LatLon = parcel.readParcelable(LatLon::class.java.classLoader)!!
            // The type was written inline with no class name before it, so it has to be read
            // directly by AddressType's creator rather than with readParcelable.
            val type = AddressType.CREATOR.createFromParcel(parcel)
            val extraData: AddressExtraData = parcel.readParcelable(AddressExtraData::class.java.classLoader)!!

            return OrderAddress(address, location, type, extraData)
        }

        override fun newArray(size: Int): Array<out OrderAddress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(address)
            writeParcelable(location, flags)
            type.writeToParcel(dest, flags)
            writeParcelable(extraData, flags)
        }
    }
}

/*
 * Rebuilds an AddressEditTab from a parcel by reading one string and passing it to valueOf, so the
 * string must be a constant's exact name. A null or unknown name throws.
 */
package ru.lanlalix.features.order.edit.container

import android.os.Parcel
import android.os.Parcelable

/**
 * Restores an address edit tab from its enum name.
 */
class AddressEditTabCreator : Parcelable.Creator<EditOrderAddressContainerFragment.AddressEditTab> {

    override fun createFromParcel(parcel: Parcel): EditOrderAddressContainerFragment.AddressEditTab =
        EditOrderAddressContainerFragment.AddressEditTab.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<EditOrderAddressContainerFragment.AddressEditTab?> =
        arrayOfNulls(size)
}

/*
 * Unparcels CourierInfo.None without making a new object.
 */
package ru.lanlalix.domain.features.tracking.courier

import android.os.Parcel
import android.os.Parcelable

class CourierInfoNoneCreator : Parcelable.Creator<CourierInfo.None> {
    override fun newArray(size: Int): Array<CourierInfo.None?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): CourierInfo.None {
        // Consumes the int None.writeToParcel wrote, keeping the parcel position aligned.
        parcel.readInt()
        return CourierInfo.None.instance
    }
}

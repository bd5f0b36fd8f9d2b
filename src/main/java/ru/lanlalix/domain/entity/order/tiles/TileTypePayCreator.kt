/*
 * Parcelable.Creator for the Pay singleton; it keeps no state.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcel
import android.os.Parcelable

class TileTypePayCreator : Parcelable.Creator<TileType.Pay> {
    override fun createFromParcel(parcel: Parcel): TileType.Pay {
        // Reading moves the parcel position past one int, and its value is ignored.
        parcel.readInt()
        // The shared object is always returned, so no new instance is created.
        return TileType.Pay
    }

    override fun newArray(size: Int): Array<TileType.Pay?> {
        return arrayOfNulls(size)
    }
}

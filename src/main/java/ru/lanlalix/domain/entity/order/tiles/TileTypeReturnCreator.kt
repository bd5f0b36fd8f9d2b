/*
 * Parcelable.Creator for the Return singleton; it keeps no state.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcel
import android.os.Parcelable

class TileTypeReturnCreator : Parcelable.Creator<TileType.Return> {
    override fun createFromParcel(parcel: Parcel): TileType.Return {
        // Reading moves the parcel position past one int, and its value is ignored.
        parcel.readInt()
        // The shared object is always returned, so no new instance is created.
        return TileType.Return
    }

    override fun newArray(size: Int): Array<TileType.Return?> {
        return arrayOfNulls(size)
    }
}

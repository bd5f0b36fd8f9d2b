/*
 * Parcelable.Creator for the Rate singleton; it keeps no state.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcel
import android.os.Parcelable

class TileTypeRateCreator : Parcelable.Creator<TileType.Rate> {
    override fun createFromParcel(parcel: Parcel): TileType.Rate {
        // Reading moves the parcel position past one int, and its value is ignored.
        parcel.readInt()
        // The shared object is always returned, so no new instance is created.
        return TileType.Rate
    }

    override fun newArray(size: Int): Array<TileType.Rate?> {
        return arrayOfNulls(size)
    }
}

/*
 * Parcelable.Creator that rebuilds TileType.Promo from one string read off the parcel.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcel
import android.os.Parcelable

class TileTypePromoCreator : Parcelable.Creator<TileType.Promo> {
    /**
     * The !! throws NullPointerException if the string read is null.
     */
    override fun createFromParcel(parcel: Parcel) = TileType.Promo(
        parcel.readString()!!
    )

    override fun newArray(size: Int): Array<TileType.Promo?> {
        return arrayOfNulls(size)
    }
}

/*
 * Parcelable.Creator that rebuilds TileCategory.Orders from the TileType read off the parcel.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcel
import android.os.Parcelable

class TileCategoryOrdersCreator : Parcelable.Creator<TileCategory.Orders> {
    /**
     * The !! throws NullPointerException when the parcel yields null at this position.
     */
    override fun createFromParcel(parcel: Parcel) = TileCategory.Orders(
        parcel.readParcelable(TileCategory.Orders::class.java.classLoader)!!
    )

    override fun newArray(size: Int): Array<TileCategory.Orders?> {
        return arrayOfNulls(size)
    }
}

/*
 * Parcelable.Creator that rebuilds TileCategory.Promo from the TileType read off the parcel.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcel
import android.os.Parcelable

class TileCategoryPromoCreator : Parcelable.Creator<TileCategory.Promo> {
    /**
     * The !! throws NullPointerException when the parcel yields null at this position.
     */
    override fun createFromParcel(parcel: Parcel) = TileCategory.Promo(
        parcel.readParcelable(TileCategory.Promo::class.java.classLoader)!!
    )

    override fun newArray(size: Int): Array<TileCategory.Promo?> {
        return arrayOfNulls(size)
    }
}

/*
 * Closed set of tile types: three stateless singletons plus Promo, which carries a promotion name.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TileType: Parcelable {

    @Parcelize
    object Rate: TileType()

    @Parcelize
    object Pay: TileType()

    @Parcelize
    object Return: TileType()

    @Parcelize
    class Promo(val promoName: String): TileType()
}

/*
 * Parcelable sealed category of a tile, with two subclasses, Orders and Promo.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TileCategory(): Parcelable {
    /**
     * Each subclass takes its TileType through the constructor.
     */
    abstract val type: TileType

    @Parcelize
    class Orders(override val type: TileType): TileCategory()

    @Parcelize
    class Promo(override val type: TileType): TileCategory()
}

/*
 * Parcelable description of one tile: its category, display texts, an order count and two URLs.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TileAction(
    val category: TileCategory,
    val title: String,
    val contentCount: String,
    val contentText: String,
    val ordersCount: Int,
    val imageUrl: String,
    val listItemsUrl: String
) : Parcelable

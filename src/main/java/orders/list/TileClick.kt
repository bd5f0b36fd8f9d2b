/*
 * An orders action that carries a single TileAction.
 */
package orders.list

import ru.lanlalix.domain.entity.order.tiles.TileAction

data class TileClick(
    val tileAction: TileAction,
) : OrdersAction

package orders.list

import ru.lanlalix.domain.entity.order.tiles.TileAction

/**
 * One-shot effects of the orders list that the screen carries out once: open a tile's action, or
 * open an order ([CardClick]).
 */
sealed interface OrdersListEffect {

    /** Opens the screen of the tapped tile's [action]. */
    data class OpenTileAction(val action: TileAction) : OrdersListEffect
}

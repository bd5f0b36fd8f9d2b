package app.tiles

import ru.lanlalix.domain.entity.order.list.OrdersTab
import ru.lanlalix.domain.entity.order.tiles.TileAction
import java.util.concurrent.ConcurrentHashMap

/**
 * The orders list's tiles: the [api] that loads them per tab, the [mapper] that turns them into
 * [TileAction]s, and the [cache] of the last tiles loaded for each tab, which the list reuses
 * until a refresh loads them again.
 */
class TilesRepository(val api: TilesApi, val mapper: TileMapper) {

    /** The last mapped tiles of each tab; written from the loading thread, so concurrent. */
    val cache: MutableMap<OrdersTab, List<TileAction>> = ConcurrentHashMap()
}

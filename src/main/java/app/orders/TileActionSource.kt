package app.orders

import analytics.AnalyticsHub
import ru.lanlalix.domain.entity.order.tiles.TileType

/**
 * Hands the tile screens and the orders list the [analyticsHub] that their tile taps are logged
 * through. The names of the tile screens' events are this project's own: no file names them.
 */
class TileActionSource(val analyticsHub: AnalyticsHub) {

    /** A tap on a row of a tile's screen: the tile's [type] and the row's [id] (an order or promo). */
    fun trackItemClick(type: TileType, id: String) {
        analyticsHub.logEvent("plate_item_tap", mapOf(tileParam(type), "id" to id))
    }

    /** Something of a tile's screen that the user saw or did ([value], e.g. a promo card shown). */
    fun trackAction(type: TileType, value: String) {
        analyticsHub.logEvent("plate_action", mapOf(tileParam(type), "value" to value))
    }

    companion object {

        /**
         * The event parameter that names the tapped tile: "plate" with the tile type as the
         * server names it (RATE_COURIER, PAY_ORDER, RETURN_ORDER), or a promo's own name.
         */
        fun tileParam(type: TileType): Pair<String, String> = "plate" to when (type) {
            TileType.Rate -> "RATE_COURIER"
            TileType.Pay -> "PAY_ORDER"
            TileType.Return -> "RETURN_ORDER"
            is TileType.Promo -> type.promoName
        }
    }
}

package app.orders

import analytics.AnalyticsHub
import ru.lanlalix.domain.entity.order.tiles.TileType

/**
 * Hands the tile screens and the orders list the [analyticsHub] that their tile taps are logged
 * through.
 */
class TileActionSource(val analyticsHub: AnalyticsHub) {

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

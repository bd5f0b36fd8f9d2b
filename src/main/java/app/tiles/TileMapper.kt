package app.tiles

import app.di2.EnvironmentStore
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.domain.entity.order.tiles.TileCategory
import ru.lanlalix.domain.entity.order.tiles.TileType
import ru.lanlalix.features.order.tiles.data.dto.TileActionDto

/**
 * Turns the server's tiles into the list's [TileAction]s. The category (ORDERS or PROMO) and the
 * type (RATE_COURIER, PAY_ORDER, RETURN_ORDER, else a promo named by the type) are matched without
 * regard to case; a tile of an unknown category is dropped. Absent texts become empty, an absent
 * count zero, and the image and list paths are made full addresses on the current server.
 */
class TileMapper(private val environment: EnvironmentStore) {

    fun map(dtos: List<TileActionDto>): List<TileAction> = dtos.mapNotNull { dto ->
        val type = dto.type.orEmpty()
        val tileType = when {
            type.equals("RATE_COURIER", ignoreCase = true) -> TileType.Rate
            type.equals("PAY_ORDER", ignoreCase = true) -> TileType.Pay
            type.equals("RETURN_ORDER", ignoreCase = true) -> TileType.Return
            else -> TileType.Promo(type)
        }
        val category = dto.category.orEmpty()
        val tileCategory = when {
            category.equals("ORDERS", ignoreCase = true) -> TileCategory.Orders(tileType)
            category.equals("PROMO", ignoreCase = true) -> TileCategory.Promo(tileType)
            else -> null
        }
        tileCategory?.let {
            TileAction(
                it,
                dto.title.orEmpty(),
                dto.contentCount.orEmpty(),
                dto.contentText.orEmpty(),
                dto.value ?: 0,
                environment.buildUrl(dto.imageUrl),
                environment.buildUrl(dto.listItemsUrl)
            )
        }
    }
}

/*
 * Fetches the tips layout id for an order URL and turns a null id into an empty string.
 */
package app.layout

import order.api.OrderApi
import ru.lanlalix.features.order.model.dto.LayoutIdDto

class PromoRepository(
    val service: OrderApi
) {
    suspend fun fetchLayoutId(orderUrl: String): String {
        val response: LayoutIdDto = service.getTipsLayoutId(orderUrl)
        return response.layoutId.orEmpty()
    }
}

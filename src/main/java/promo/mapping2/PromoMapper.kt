/*
 * Maps promo DTOs to the domain Promo and PromosResponse types, replacing missing fields with
 * defaults. toPromoList runs toPromoItem over each entry of the response's content.
 */
package promo.mapping2

import app.di2.EnvironmentStore
import extensions.orFalse
import extensions.orZero
import promo.Promo
import promo.PromosResponse
import ru.lanlalix.domain.features.webview.UrlData
import ru.lanlalix.features.order.tiles.data.dto.PromoDto
import ru.lanlalix.features.order.tiles.data.dto.PromosResponseDto

class PromoMapper(
    private val resolver: EnvironmentStore
) {

    fun toPromoItem(dto: PromoDto): Promo {
        val id = dto.id ?: 0L
        val title = dto.title ?: ""
        val description = dto.content ?: ""
        // imageUrl is passed to the environment store's buildUrl as it is, even when it is null.
        val image = resolver.buildUrl(dto.imageUrl)
        val actionName = dto.actionName ?: ""
        val actionUrl = dto.actionLink ?: ""
        val actionData = UrlData(actionUrl, dto.nativeLink.orFalse())
        val isViewed = dto.viewed.orFalse()

        return Promo(
            id = id,
            title = title,
            content = description,
            imageUrl = image,
            actionName = actionName,
            actionLink = actionData,
            viewed = isViewed
        )
    }

    fun toPromoList(dto: PromosResponseDto): PromosResponse {
        val title = dto.params?.title ?: ""

        // A null content list gives an empty list of promos. The mapped items are then copied into
        // a new ArrayList for PromosResponse.
        val content = (dto.content ?: emptyList()).map { item ->
            toPromoItem(item)
        }

        val pageNumber = dto.number.orZero()
        // A missing totalPages counts as one page rather than zero.
        val totalPages = dto.totalPages ?: 1

        return PromosResponse(
            pageNumber,
            totalPages,
            title,
            ArrayList(content)
        )
    }
}

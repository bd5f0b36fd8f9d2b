package promo.mapping2

import app.di2.EnvironmentStore
import parsing.AddressFields
import promo.Promo
import promo.PromosResponse
import ru.lanlalix.domain.features.webview.UrlData
import ru.lanlalix.features.order.tiles.data.dto.PromoDto
import ru.lanlalix.features.order.tiles.data.dto.PromosResponseDto

/**
 * Builds domain promo models from DTOs; absent DTO fields become neutral defaults instead of
 * failing.
 */
class PromoMapper(
    private val resolver: EnvironmentStore
) {

    /**
     * A null id becomes 0 and null texts become empty strings; the image path goes through
     * resolver.buildUrl.
     */
    fun toPromoItem(dto: PromoDto): Promo {
        val id = dto.id ?: 0L
        val title = dto.title ?: ""
        val description = dto.content ?: ""
        val image = resolver.buildUrl(dto.imageUrl)
        val actionName = dto.actionName ?: ""
        val actionUrl = dto.actionLink ?: ""
        val actionData = UrlData(actionUrl, AddressFields.parseFlag(dto.nativeLink))
        val isViewed = AddressFields.parseFlag(dto.viewed)

        return Promo(
            id = id,
            title = title,
            description = description,
            image = image,
            actionName = actionName,
            actionData = actionData,
            isViewed = isViewed
        )
    }

    fun toPromoList(dto: PromosResponseDto): PromosResponse {
        val title = dto.params?.title ?: ""

        // A null content list yields an empty item list.
        val content = (dto.content ?: emptyList()).map { item ->
            toPromoItem(item)
        }

        val pageNumber = AddressFields.pageOrDefault(dto.number)
        // A missing page count is treated as a single page.
        val totalPages = dto.totalPages ?: 1

        return PromosResponse(
            pageNumber = pageNumber,
            totalPages = totalPages,
            title = title,
            items = content
        )
    }
}

package promo.mapping

import promo.Promo
import promoui.PromoItem

/**
 * Copies every field unchanged; no value is converted or defaulted.
 */
object PromoMapper {
    @JvmStatic
    fun toPromoModel(promo: Promo) =
        PromoItem(
            promoId = promo.promoId,
            title = promo.title,
            content = promo.content,
            imageUrl = promo.imageUrl,
            actionName = promo.actionName,
            actionLink = promo.actionLink,
        )
}

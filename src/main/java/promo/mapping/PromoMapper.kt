/*
 * Copies a Promo into a PromoItem field by field, renaming actionName to buttonText and actionLink
 * to urlData.
 */
package promo.mapping

import promo.Promo
import promo.PromoItem

object PromoMapper {
    @JvmStatic
    fun toPromoModel(promo: Promo) =
        PromoItem(
            id = promo.id,
            title = promo.title,
            content = promo.content,
            imageUrl = promo.imageUrl,
            buttonText = promo.actionName,
            urlData = promo.actionLink,
        )
}

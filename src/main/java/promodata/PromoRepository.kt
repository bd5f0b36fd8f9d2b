package promodata

import promo.Promo
import promo.mapping2.PromoMapper
import promos.PromosApi

/**
 * The promo screen's promos: its view model loads a category's through [promoApi] and maps them
 * with [dtoMapper]; [getPromo] loads one promo.
 */
class PromoRepository(val promoApi: PromosApi, val dtoMapper: PromoMapper) {

    /** The promo [promo]; fails (NoSuchElementException) when the server holds none by that id. */
    suspend fun getPromo(promo: String?): Promo = dtoMapper.toPromoList(promoApi.getPromo(promo)).content.first() as Promo
}

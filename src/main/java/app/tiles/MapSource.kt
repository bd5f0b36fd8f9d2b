package app.tiles

import promodata.PromoRepository

/**
 * Where the orders list gets its tiles and the promo screen its promos: one [tilesRepository] for
 * the app, so its cache of each tab's tiles outlives the list screens, and the [promoRepository]
 * that SyneLixActionViewModel loads a promo or a category's promos through.
 */
class MapSource(val tilesRepository: TilesRepository, val promoRepository: PromoRepository)

/*
 * Tile action whose URL the handler passes to openLink rather than the web view.
 */
package app.synelix.action

import promo.PromoSource as TileAction

class ExternalUrlAction(val url: String) : TileAction() {}

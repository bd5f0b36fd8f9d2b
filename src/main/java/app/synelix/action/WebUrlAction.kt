/*
 * Tile action whose URL and title open in the in-app web view graph.
 */
package app.synelix.action

import promo.PromoSource as TileAction

class WebUrlAction(val url: String, val title: String?) : TileAction() {}

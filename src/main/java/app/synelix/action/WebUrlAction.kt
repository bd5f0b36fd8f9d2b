package app.synelix.action

import ik.TileAction

/**
 * A tile action opened in the in-app web view; title may be null.
 */
class WebUrlAction(val url: String, val title: String?) : TileAction() {}

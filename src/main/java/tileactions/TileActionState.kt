package tileactions

import ui.text.ViewState

/**
 * What the tile screen shows: the toolbar's [title] (null leaves it as it is) and the list's
 * [items] (a tile's orders or promos, the empty-list row, the loading row).
 */
data class TileActionState(val title: String?, val items: List<Any>) : ViewState

package ru.lanlalix.ui.components

import ru.lanlalix.ui.components.swipe.SimpleSwipeMenuLayout

/**
 * Puts an order card's row in or out of the list's action mode (choosing orders to archive): in
 * action mode an open menu is closed at once, so the card lies flat while it is being chosen.
 */
fun SimpleSwipeMenuLayout.setActionMode(actionMode: Boolean) {
    if (actionMode && isOpened) setMenuOpened(false)
}

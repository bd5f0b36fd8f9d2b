package app.selection

import orders.OrderCard

/**
 * The orders list with every order card switched into ([enabled] true) or out of the mode in which
 * orders are chosen for the archive; items that are not order cards stay as they are.
 */
fun List<Any>.withEditMode(enabled: Boolean): List<Any> =
    map { item -> if (item is OrderCard) item.copy(inActionMode = enabled) else item }

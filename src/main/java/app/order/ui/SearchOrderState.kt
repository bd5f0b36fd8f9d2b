/*
 * UI state of the order search screen.
 */
package app.order.ui

import ru.lanlalix.domain.entity.order.list.Order
import ui.text.ViewState

data class SearchOrderState(
    val searchHistory: List<Order>?,
    val uiList: List<Any>?,
    val showHint: Boolean,
    val showEmptyMessage: Boolean,
    val findButtonEnabled: Boolean,
    val searchText: String,
) : ViewState {
    /**
     * Computed once per instance, so each copy recomputes it, and it is left out of equals because
     * it sits outside the constructor. Example: track "AB123" matches searchText "b12".
     */
    val filteredSearchHistory: ArrayList<Order>? = searchHistory?.filterTo(ArrayList()) {
        it.track.contains(searchText, ignoreCase = true)
    }
}

package app.orders2

/**
 * The orders container's search: the query typed and whether the search is open. The view model
 * keeps the last one (searchState) and publishes each on its bus (searchUpdates).
 */
data class MyOrdersViewState(
    val searchQuery: String,
    val isSearching: Boolean,
)

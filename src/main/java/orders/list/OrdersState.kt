/*
 * An immutable snapshot of the orders screen: list entries, optional error and empty messages,
 * swipe and loading flags, banner visibility and tiles.
 */
package orders.list

import message.MessageData

data class OrdersState(
    val uiList: List<Any?>,
    val errorMessage: MessageData?,
    val emptyMessage: EmptyOrdersMessage?,
    val swipeEnabled: Boolean,
    val isLoading: Boolean,
    val isLoadingRecycler: Boolean,
    val isLoadingSwipeRefresh: Boolean,
    val showEmptyOrdersBanner: Boolean,
    val tiles: List<Any?>
)

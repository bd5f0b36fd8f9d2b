/*
 * Immutable snapshot of order detail screen data: list items, loader and refresh flags, title,
 * intervals, order identifiers, status and delivery details.
 */
package orderdetail

data class OrderDetailOneState(
    val uiList: List<Any>,
    val showEditButtonLoader: Boolean,
    val toolbarTitle: String,
    val pullToRefreshEnabled: Boolean,
    val showLoading: Boolean,
    val showRefreshing: Boolean,
    val showNoConnection: Boolean,
    val intervals: List<Any>,
    val orderId: String?,
    val orderNumber: String?,
    val editImmediately: Boolean,
    val currentStatusName: String,
    val toAddress: String,
    val isDeliveryToDoor: Boolean,
    val deliveryDate: Long
)

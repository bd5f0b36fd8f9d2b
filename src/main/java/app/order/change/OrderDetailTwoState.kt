/*
 * Immutable snapshot of the order detail screen for rendering. uiList, intervals and toolbarAction
 * are untyped. Only toolbarAction, showToolbarActions and pullToRefreshEnabled have defaults.
 */
package app.order.change

data class OrderDetailTwoState(
    val uiList: List<Any>,
    val showEditButtonLoader: Boolean,
    val toolbarAction: Any? = null,
    val showToolbarActions: Boolean = true,
    val toolbarTitle: String,
    val pullToRefreshEnabled: Boolean = true,
    val showLoading: Boolean,
    val showRefreshing: Boolean,
    val showNoConnection: Boolean,
    val intervals: List<Any>,
    val orderId: String?,
    val orderNumber: String?,
    val editImmediately: Boolean,
    val isArchived: Boolean?,
    val signAgreementDialog: Boolean,
)

/*
 * Loads one order's details for OrderDetailViewModel and turns the outcome into view effects,
 * analytics and messages. run emits Loading, or Refreshing when fromPush is set, then fetches
 * through orderApi inside runCatching, so a failure arrives as a value rather than a throw. On
 * success it stores the detail in detailExtended, logs it, emits Scheduled and, if shouldUpdate is
 * set, calls refreshDetails. On failure it emits ErrorRetry, hands a GiftBanner for the cached
 * order to OrderDetailConsumer and sends an error snackbar. Every branch first checks
 * requestToken, so a superseded request changes nothing.
 */
package orderdetail

import timber.log.Timber
import alert.UiMessage
import banner.GiftBanner
import ru.lanlalix.domain.entity.order.list.Order
import ru.lanlalix.recipient.R
import rx.RxFactory
import style.MessageStyle

internal class LoadOrderDetailContinuation(
    private val owner: OrderDetailViewModel,
    private val requestToken: Long,
    private val fromPush: Boolean,
    private val orderId: String,
    private val shouldUpdate: Boolean
) {
    suspend fun run() {
        val viewModel = owner
        val viewState = viewModel.state
        val analytics = viewModel.analytics
        // Checked before any effect, so a stale continuation emits not even the loading state.
        if (!viewModel.isCurrentRequest(requestToken)) return

        if (!fromPush) {
            viewModel.emitEffect(OrderAction.Loading)
        } else {
            viewModel.emitEffect(OrderAction.Refreshing)
        }

        val result = runCatching {
            viewModel.orderApi.fetchOrderDetails(orderId)
        }

        val detail = result.getOrNull()
        // Rechecked because the fetch suspends, and a newer request may have started meanwhile.
        if (detail != null && viewModel.isCurrentRequest(requestToken)) {
            val order = detail.order
            // pendingBanner is cleared on first use, so the banner analytics event fires once per
            // flag; archived orders log one event whatever their type.
            if (order.jalleRa != null && viewModel.pendingBanner) {
                viewModel.pendingBanner = false
                if (order.isArchived) {
                    analytics.logEvent("banner_archive")
                } else {
                    when (order.type) {
                        OrderType.DELIVERY -> analytics.logEvent("banner_delivery")
                        OrderType.SEND -> analytics.logEvent("banner_sending")
                        else -> Unit
                    }
                }
            }
            val s = viewState.value
            if (!s.editImmediately) {
                viewModel.emitEffect(OrderAction.ShowDialog)
            }
            viewModel.detailExtended = detail
            viewModel.detailLogger.log(detail)
            val scheduledDate = viewModel.parseDateToMillis(viewModel.detailExtended.order.deliveryDate)
            viewModel.emitEffect(OrderAction.Scheduled(detail, scheduledDate))
            if (shouldUpdate) {
                viewModel.refreshDetails(requestToken, viewModel.state.value.editImmediately)
            }
        }

        val exception = result.exceptionOrNull()
        if (exception == null || !viewModel.isCurrentRequest(requestToken)) return
        if (!viewState.value.editImmediately) {
            viewModel.emitEffect(OrderAction.ErrorRetry)
        }
        Timber.e(exception)

        // Looks up the order that failed to load among all cached order lists
        val cache = viewModel.ordersCache
        val resourceProvider = viewModel.resourceProvider
        val allOrders = cache.activeOrders
        allOrders.addAll(cache.completedOrders)
        allOrders.addAll(cache.archivedOrders)
        val matchingOrder: Order? = allOrders.firstOrNull { it.id.equals(orderId, ignoreCase = true) }

        val jalleRa = GiftBanner(matchingOrder)
        // OrderDetailConsumer kind 0 receives the banner on viewModel.schedulers and shows it only
        // if the token is still current and banner.isShown; the disposable is kept in
        // viewModel.disposables.
        val disposable = RxFactory.single({ jalleRa }, viewModel.schedulers)
            .subscribe(OrderDetailConsumer(viewModel, requestToken, 0)) { error -> Timber.e(error) }
        viewModel.disposables.add(disposable)

        val title = resourceProvider.getString(R.string.default_error_title)
        // Falls back to the default message when the exception has none.
        val text = exception.message ?: resourceProvider.getString(R.string.default_error_message)
        viewModel.events.send(ShowMessage(UiMessage(title, text, MessageStyle.SNACKBAR, true)))
    }
}

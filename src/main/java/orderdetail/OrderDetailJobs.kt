package orderdetail

import orders.detail.ReturnStatusOption
import app.departments.usecase.OrderDetailRepository
import app.order.event.OrderAddressSelected
import app.order.event.OrderAddressUpdate
import app.order.event.OrderCancelRequest
import app.order.event.OrderOpenRequest
import app.order.event.OrderRefreshRequest
import app.order.event.OrderRemoveRequest
import app.order.event.OrderSelected
import app.order.event.PaymentDialogEffect
import app.order.event.ReturnOrdersSelected
import app.order.event.ShowAddressEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import message.MessageData
import order.detail.model.OrderDetailExtended
import payment.PaymentStatus
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.order.model.dto.request.RateCourierRequestDto
import ru.lanlalix.recipient.R
import snackbar.SnackbarType
import timber.log.Timber
import app.options.LoadOptions
import orders.detail.PaymentOption

/*
 * The coroutines that OrderDetailViewModel launches in its scope (`launch(block = …)`): each is a
 * `suspend (CoroutineScope) -> Unit` built with the view model and what the action carries.
 */

/**
 * Sends one of the detail's one-off effects, chosen by [kind]: a navigation command (5 change
 * the order, 6 back, 7 its second screen, 8 refresh request, 9 its pickup point on the map, 18
 * payment, 19 return, 21 the return list, 22 cancel the order, 23 the courier's tracking map),
 * the track to copy (10) or share (20), or a snackbar (16 name saved, 17 track copied).
 */
class OrderDetailJob(private val viewModel: OrderDetailViewModel, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state.value
        val effect: Any = when (kind) {
            5 -> Navigation(
                OrderAddressUpdate(
                    viewModel.detailExtended.order.id,
                    viewModel.availableOperations,
                    viewModel.detailExtended.order.addressTo,
                    false
                )
            )
            6 -> Navigation(ShowAddressEffect)
            7 -> Navigation(OrderSelected(state.orderId!!))
            8 -> Navigation(OrderRefreshRequest(state.orderId!!))
            9 -> Navigation(OrderAddressSelected(state.orderId!!, viewModel.detailExtended.order.addressTo))
            10 -> CopyOrder(state.toolbarTitle)
            16 -> snackbar(R.string.message_order_name_has_set)
            17 -> snackbar(R.string.order_track_clip_msg)
            // The dialog checks the payment's status when it is still pending.
            18 -> Navigation(
                PaymentDialogEffect(
                    viewModel.detailExtended.toPaymentDialogData(
                        viewModel.detailExtended.paymentData.status == PaymentStatus.PENDING
                    )
                )
            )
            19 -> Navigation(OrderOpenRequest(state.orderId!!))
            // Four labelled lines, a blank line and the tracking link.
            20 -> ShareOrder(buildString {
                appendLine("Номер заказа: ${state.orderNumber}")
                appendLine("Статус: ${state.currentStatusName}")
                appendLine("Куда: ${state.toAddress}")
                appendLine("Вариант доставки: ${if (state.isDeliveryToDoor) "До двери" else "ПВЗ"}")
                appendLine()
                append("Отслеживайте статус посылки: https://parcels.example/search/${state.toolbarTitle}")
            })
            21 -> Navigation(ReturnOrdersSelected(viewModel.detailExtended.returnData.returnOrders.toTypedArray()))
            22 -> Navigation(OrderCancelRequest(state.orderId!!))
            23 -> Navigation(OrderRemoveRequest(state.orderId!!))
            else -> throw IllegalArgumentException("No order detail effect of kind $kind")
        }
        viewModel.sendEffect(effect)
    }

    private fun snackbar(text: Int) = ShowMessage(
        MessageData(title = viewModel.stringResolver.resolve(text), type = SnackbarType.SNACKBAR, respectBottomView = false)
    )
}

/**
 * Puts what an action carries into the screen state: kind 0 the connection state of
 * [SelectOption] (SessionOption: enabled while offline shows the offline banner), kind 1 the
 * order id and the change-at-once flag of [LoadOrder].
 */
class ActionJob(
    private val viewModel: OrderDetailViewModel,
    private val action: OrderAction,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.updateState { copy(showNoConnection = (action as SessionOption).enabled) }
            else -> {
                val load = action as LoadOrder
                viewModel.updateState { copy(orderId = load.orderNumber, editImmediately = load.editImmediately) }
            }
        }
    }
}

/**
 * Loads the order [orderId] with its detail and shows it: the loading box first (the
 * pull-to-refresh indicator for a retry), then the rows; with [updateLastSuccessfulOpenTime] the
 * operations that the server allows are loaded after it (refreshDetails), and a first load keeps
 * the loading box until they are in.
 */
class LoadDetailsJob(
    private val viewModel: OrderDetailViewModel,
    private val requestId: Long,
    private val isRetry: Boolean,
    private val orderId: String,
    private val updateLastSuccessfulOpenTime: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadDetails(viewModel, requestId, isRetry, updateLastSuccessfulOpenTime) {
            // With its payment data (the price row and the pay action) and its return status (the
            // return row).
            viewModel.orderInfoRepository.loadOrderWithStatus(orderId, LoadOptions(setOf(PaymentOption, ReturnStatusOption)))
        }
    }
}

/**
 * Loads an order by [fetch] and shows it, unless a newer load ([requestId]) has started meanwhile.
 * A failed first load shows the screen's full-screen error (an unknown order, say), a failed retry
 * a snackbar.
 */
internal suspend fun loadDetails(
    viewModel: OrderDetailViewModel,
    requestId: Long,
    isRetry: Boolean,
    updateLastSuccessfulOpenTime: Boolean,
    fetch: suspend () -> OrderDetailExtended
) {
    if (!viewModel.isCurrentRequest(requestId)) return
    viewModel.updateState { copy(showLoading = !isRetry, showRefreshing = isRetry) }
    val result = runCatching { fetch() }
    if (!viewModel.isCurrentRequest(requestId)) return
    val detail = result.getOrElse {
        Timber.e(it)
        viewModel.updateState { copy(showLoading = false, showRefreshing = false) }
        ErrorSnackbarCoroutine(if (isRetry) 0 else 5, viewModel, it).run()
        return
    }
    viewModel.detailExtended = detail
    val order = detail.order
    // The rows follow the order as it is now: an inactive order allows nothing, and an active
    // one's operations come next (refreshDetails), under the loading box of a first load.
    if (!order.isActive) viewModel.availableOperations = AvailableOperations.EMPTY
    viewModel.updateState {
        copy(
            uiList = viewModel.courierCallService.buildOrderDetailItems(detail, viewModel.availableOperations),
            toolbarTitle = order.orderNum,
            showLoading = !isRetry && updateLastSuccessfulOpenTime && order.isActive,
            showRefreshing = false,
            orderId = order.id,
            orderNumber = order.orderNum,
            currentStatusName = order.currentStatusName,
            toAddress = order.addressTo.address,
            isDeliveryToDoor = order.isDeliveryToDoor,
            deliveryDate = viewModel.parseDateToMillis(order.deliveryDate)
        )
    }
    if (updateLastSuccessfulOpenTime) viewModel.refreshDetails(requestId, viewModel.state.value.editImmediately)
}

/**
 * Loads the operations that the server allows for the order [orderId] now and rebuilds the rows
 * with them, ending a first load's loading box; with [updateLastSuccessfulOpenTime] (the screen
 * was opened to change the order) the change opens next.
 */
class RefreshDetailsJob(
    private val viewModel: OrderDetailViewModel,
    private val requestId: Long,
    private val orderId: String,
    private val updateLastSuccessfulOpenTime: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val operations = runCatching { viewModel.orderInfoRepository.getAvailableOperations(orderId, true) }
            .onFailure { Timber.e(it) }
            .getOrNull()
        if (!viewModel.isCurrentRequest(requestId)) return
        // Without them the rows stay as the load built them.
        if (operations == null) return viewModel.updateState { copy(showLoading = false) }
        viewModel.availableOperations = operations
        viewModel.updateState {
            copy(uiList = viewModel.courierCallService.buildOrderDetailItems(viewModel.detailExtended, operations), showLoading = false)
        }
        if (updateLastSuccessfulOpenTime) scope.launch(block = OrderDetailJob(viewModel, 5))
    }
}

/**
 * Rebuilds the rows after the order's courier-call survey flag changed to [isFavorite] (the view
 * model has stored it); [kind] is the caller's tag.
 */
class FavoriteJob(
    private val viewModel: OrderDetailViewModel,
    private val isFavorite: Boolean,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState {
            copy(uiList = viewModel.courierCallService.buildOrderDetailItems(viewModel.detailExtended, viewModel.availableOperations))
        }
    }
}

/**
 * Sends the user's [rating] of the order [number]'s courier (kind 0) or service (kind 1) to the
 * server (POST v1/courier-rating/save), then loads the order again; a failure shows a snackbar.
 * Nothing is shown when a newer load ([requestId]) has started meanwhile.
 */
class RateJob(
    private val viewModel: OrderDetailViewModel,
    private val number: String,
    private val rating: Int,
    private val requestId: Long,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = (viewModel.departmentRepository.apiProvider as OrderDetailRepository).apiService
        val result = runCatching { api.saveCourierRating(RateCourierRequestDto(number, rating, null, null)) }
        if (!viewModel.isCurrentRequest(requestId)) return
        result.onSuccess { viewModel.onAction(Retry) }
            .onFailure { ErrorSnackbarCoroutine(0, viewModel, it).run() }
    }
}

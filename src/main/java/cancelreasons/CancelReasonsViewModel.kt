package cancelreasons

import app.delivery.CancelReason
import app.departments.usecase.DtoMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.presentation.BaseViewModel
import app.rx.applySchedulers
import cancelitems.ItemConfig
import message.ErrorDialogData
import order.api.OrderCancelApi
import ru.lanlalix.features.order.model.dto.CancelOrderRequest
import ru.lanlalix.recipient.R
import snackbar.SnackbarType
import ui.text.Provider
import ui.text.ViewState

/** The cancel screen's list: its title row ([ItemConfig]) and a [CancelReasonItem] per reason. */
data class CancelReasonsState(val items: List<Any>) : ViewState

/** A reason in the cancel screen's list, ticked when [isSelected]. */
data class CancelReasonItem(val reason: CancelReason, val isSelected: Boolean)

/** The event that the order was cancelled: the screen hands the result back and closes. */
object OrderCancelled : Provider

/**
 * The view model of the cancel screen (CancelReasonsFragment) of the order [orderId]: it loads the
 * reasons for cancelling (GET v1/predict/get-cancel-order-reasons), keeps the one the user picks
 * ([onReasonClick]) and, on [onCancelClick], cancels the order with it
 * (POST v1/predict/cancel-order), then sends [OrderCancelled]. Without a picked reason nothing is
 * sent and the screen says a reason is needed.
 */
class CancelReasonsViewModel(
    private val api: OrderCancelApi,
    private val schedulers: SchedulersKt,
    private val resources: StringResolver,
    private val orderId: String,
) : BaseViewModel(CancelReasonsState(listOf(ItemConfig))) {

    private var reasons: List<CancelReason> = emptyList()
    private var selected: CancelReason? = null

    /** The reasons load as soon as the screen's view exists. */
    override fun onInitialize() {
        @Suppress("UNCHECKED_CAST")
        disposables.add(
            api.getCancelReasons().map(DtoMapper(2)).applySchedulers(schedulers)
                .doOnSubscribe { loadData(true, null) }
                .doFinally { loadData(false, null) }
                .subscribe({ reasons = it as List<CancelReason>; showReasons() }, { it.showError(resources, SnackbarType.SNACKBAR) })
        )
    }

    fun onReasonClick(reason: CancelReason) {
        selected = reason
        showReasons()
    }

    fun onCancelClick() {
        val reason = selected ?: return emitError(
            ErrorDialogData(resources.resolve(R.string.cancel_order_reason_title), null, SnackbarType.SNACKBAR)
        )
        disposables.add(
            api.cancelOrder(CancelOrderRequest(orderId, reason.reason)).applySchedulers(schedulers)
                .doOnSubscribe { loadData(true, null) }
                .doFinally { loadData(false, null) }
                .subscribe({ sendEvent(OrderCancelled) }, { it.showError(resources, SnackbarType.SNACKBAR) })
        )
    }

    private fun showReasons() = updateState {
        CancelReasonsState(listOf(ItemConfig) + reasons.map { CancelReasonItem(it, it == selected) })
    }
}

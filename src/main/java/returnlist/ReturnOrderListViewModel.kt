package returnlist

import app.presentation.BaseViewModel
import app.returnorder.ReturnOrderListBottomDialogArgs
import app.returnorder2.ReturnOrderUiAction
import app.returnorder2.ReturnOrderUiModel
import ui.text.Provider
import ui.text.ViewState

/**
 * The return list dialog's state: the rows of the order's returns (ReturnOrderUiModel), which
 * ReturnOrderListHandler hands to the list.
 */
data class ReturnOrderListState(val returnOrders: List<ReturnOrderUiModel>?) : ViewState

/** Opens the detail of the return order [orderNumber] (its track), as ReturnOrderListHandler does. */
data class ReturnOrderListEvent(val orderNumber: String) : Provider

/**
 * The view model of ReturnOrderListBottomDialog: its state is the returns that the order detail
 * passed in [args] (each copied into a row, as the first commit's app/di/DefinitionFactory does),
 * and a tap on a row ([onOrderClick]) opens that return's detail.
 */
class ReturnOrderListViewModel(args: ReturnOrderListBottomDialogArgs) : BaseViewModel(
    ReturnOrderListState(args.returnOrders.map { ReturnOrderUiModel(it.orderId, it.name, it.track, it.status) })
) {

    /** A row's tap: opens the detail of the return order by its track. */
    fun onOrderClick(action: ReturnOrderUiAction) {
        when (action) {
            is ReturnOrderUiAction.HandleClick -> sendEvent(ReturnOrderListEvent(action.model.track))
        }
    }
}

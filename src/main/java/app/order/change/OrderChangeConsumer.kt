/*
 * An RxJava consumer that the order detail view model hooks into its load chain twice. On
 * subscription, its flag picks which coroutine is launched. On the mapped item list, it puts the
 * rows in the state and may then start a reload.
 */
package app.order.change

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Mode 0 reacts to the subscription of an order request,
 * mode 1 to the loaded list of items.
 */
class OrderChangeConsumer : io.reactivex.rxjava3.functions.Consumer<Any> {
    val mode: Int
    val viewModel: OrderDetailViewModel
    val refresh: Boolean

    constructor(viewModel: OrderDetailViewModel, refresh: Boolean) {
        mode = 1
        this.viewModel = viewModel
        this.refresh = refresh
    }

    constructor(
        refresh: Boolean,
        viewModel: OrderDetailViewModel
    ) {
        mode = 0
        this.refresh = refresh
        this.viewModel = viewModel
    }

    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                if (!refresh) {
                    // In loadOrder this flag is showNotification. A plain load launches
                    // OrderDetailSuspendLambda code 2, and optionC's reload launches code 3.
                    viewModel.viewModelScope.launch(block = OrderDetailSuspendLambda(viewModel, 2))
                } else {
                    viewModel.viewModelScope.launch(block = OrderDetailSuspendLambda(viewModel, 3))
                }
            }
            else -> {
                // The value is cast to a list, and null entries are dropped before it replaces
                // uiList. A value that is not a list throws here.
                val list = value as List<*>
                viewModel.updateState { copy(uiList = list.filterNotNull()) }
                // In loadOrder this flag is clearCache, so with its default the order is reloaded
                // right after the rows arrive, forced when editImmediately is set. This needs
                // orderId in the state.
                if (refresh) {
                    viewModel.refreshOrder(viewModel.state.value.editImmediately)
                }
            }
        }
    }
}

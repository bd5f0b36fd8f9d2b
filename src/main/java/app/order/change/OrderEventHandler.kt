/*
 * Routes the results of RxJava streams on the order detail screen back into the view model. One
 * class serves as both Consumer and Function. caseIndex, fixed at construction, picks the branch
 * that accept runs, while apply ignores it and turns a loaded order into the list the screen
 * shows. The accept branches start follow-up coroutines in viewModelScope with a step index, log
 * and show errors, or refresh the order after a Unit signal.
 */
package app.order.change

import androidx.lifecycle.viewModelScope
import app.compat.LogHelper
import app.core.ext.value
import app.delivery.DeliveryEvent
import app.functional.ActionSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import departments2.Department
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import order.detail.model.OrderDetailExtendedTwo

/**
 * Each branch casts value to the type it expects, so a handler built with a given index must
 * receive only that type, or the cast throws ClassCastException. Any index without its own branch,
 * such as 3, reaches else and is cast to DeliveryEvent.
 */
public class OrderEventHandler(val viewModel: OrderChangeViewModel, val caseIndex: Int) : Consumer<Any>, Function<Any, Any> {
    override fun accept(value: Any) {
        when (caseIndex) {
            0 -> {
                // The cast only checks the type; the ActionSource itself is not used.
                value as ActionSource
                viewModel.viewModelScope.launch(block = OrderChangeSuspendLambda(viewModel, 0))
            }

            1 -> {
                val department = value as Department
                viewModel.viewModelScope.launch {
                    viewModel.updateTimes(department)
                }
            }

            2 -> {
                val throwable = value as Throwable
                // Error branches 2, 4, 5 and 6 log first; branches 9, 12 and 15 do not log.
                LogHelper.logFatal(throwable)
                viewModel.viewModelScope.launch(block = ErrorSnackbarSuspendLambda(viewModel, throwable, 0))
            }

            4 -> {
                val throwable = value as Throwable
                LogHelper.logFatal(throwable)
                viewModel.viewModelScope.launch(block = ErrorSnackbarSuspendLambda(viewModel, throwable, 1))
            }

            5 -> {
                val throwable = value as Throwable
                LogHelper.logFatal(throwable)
                // A null localizedMessage is passed on as an empty string.
                viewModel.showMessage(throwable.localizedMessage ?: "")
            }

            6 -> {
                val throwable = value as Throwable
                LogHelper.logFatal(throwable)
                viewModel.showMessage(throwable.localizedMessage ?: "")
            }

            7 -> {
                value as ActionSource
                viewModel.viewModelScope.launch(block = OrderChangeSuspendLambda(viewModel, 12))
            }

            8 -> {
                value as Unit
                val orderId = viewModel.state.value.orderId
                // requireNotNull throws IllegalArgumentException if the order id is not yet set,
                // before any refresh starts.
                requireNotNull(orderId)
                // The refresh is called directly on the emitting thread, and only after it is the
                // follow-up step started on Main.
                viewModel.refreshOrder(orderId, isLoading = false, isAppOnForeground = false)
                viewModel.viewModelScope.launch(Dispatchers.Main, block = OrderChangeSuspendLambda(viewModel, 14))
            }

            9 -> {
                val throwable = value as Throwable
                viewModel.viewModelScope.launch(Dispatchers.Main, block = ErrorSnackbarSuspendLambda(viewModel, throwable, 2))
            }

            10 -> {
                value as ActionSource
                viewModel.viewModelScope.launch(block = OrderChangeSuspendLambda(viewModel, 15))
            }

            11 -> {
                value as Unit
                val orderId = viewModel.state.value.orderId
                requireNotNull(orderId)
                viewModel.refreshOrder(orderId, isLoading = false, isAppOnForeground = false)
                viewModel.viewModelScope.launch(Dispatchers.Main, block = OrderChangeSuspendLambda(viewModel, 17))
            }

            12 -> {
                val throwable = value as Throwable
                viewModel.viewModelScope.launch(Dispatchers.Main, block = ErrorSnackbarSuspendLambda(viewModel, throwable, 3))
            }

            13 -> {
                value as ActionSource
                viewModel.viewModelScope.launch(block = OrderChangeSuspendLambda(viewModel, 18))
            }

            14 -> {
                value as Unit
                val orderId = viewModel.state.value.orderId
                requireNotNull(orderId)
                viewModel.refreshOrder(orderId, isLoading = false, isAppOnForeground = false)
                viewModel.viewModelScope.launch(Dispatchers.Main, block = OrderChangeSuspendLambda(viewModel, 20))
            }

            15 -> {
                val throwable = value as Throwable
                viewModel.viewModelScope.launch(Dispatchers.Main, block = ErrorSnackbarSuspendLambda(viewModel, throwable, 4))
            }

            else -> {
                val it = value as DeliveryEvent
                // Enabled always refreshes, with isLoading equal to enabled, and starts step 21
                // only when enabled is true. Disabled does nothing, and any other subtype throws.
                // For Enabled(false) the only call is refreshOrder(orderId, isLoading = false).
                if (it is DeliveryEvent.Enabled) {
                    if (it.enabled) {
                        viewModel.viewModelScope.launch(block = OrderChangeSuspendLambda(viewModel, 21))
                    }
                    val orderId = viewModel.state.value.orderId
                    requireNotNull(orderId)
                    viewModel.refreshOrder(orderId, isLoading = it.enabled)
                } else if (it !is DeliveryEvent.Disabled) {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    override fun apply(value: Any): Any {
        val selectedOrder = value as OrderDetailExtendedTwo
        val userDetails = viewModel.stateHolder.value.account
        val isPushDisabled = !userDetails?.pushEnabled.value()
        // managePossibleOperations is launched, not awaited, so apply does not wait for it before
        // it builds the list from availableOperations.
        viewModel.viewModelScope.launch {
            viewModel.managePossibleOperations(selectedOrder)
        }
        viewModel.detailExtended = selectedOrder
        // The built list is returned to the Rx chain as this function's result.
        return viewModel.listBuilder.build(selectedOrder, viewModel.availableOperations, isPushDisabled)
    }
}

/*
 * Rx callbacks for the order-search view model, where the kind fixed at construction decides what
 * accept does with each emission. Kinds 0 and 3 take the Disposable of a new subscription and
 * start loading. Kind 2 stores a history list, and kind 6 logs analytics, stores the result cards
 * and loads orders. Any other kind treats the input as an error. run refreshes the view model
 * whatever the kind, and apply always maps orders to cards.
 */
package app.order.ui

import analytics.AnalyticsHub
import app.presentation.BaseViewModel
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer as Consumer2
import io.reactivex.rxjava3.functions.Function
import app.logging.Logger2
import orders.OrderCardMapper
import io.reactivex.rxjava3.disposables.Disposable
import snackbar.SnackbarType
import ru.lanlalix.domain.entity.order.list.Order

class SearchOrderCallback(private val viewModel: TrackOrderViewModel, private val kind: Int) : Consumer2<Any>, Function<Any, Any>, Action {
    override fun accept(input: Any) {
        when (kind) {
            0 -> {
                input as Disposable
                viewModel.loadData(true, null)
            }
            2 -> {
                val orders = input as List<*>
                viewModel.updateState { (it as SearchOrderState).copy(searchHistory = orders as List<Order>) }
            }
            3 -> {
                input as Disposable
                viewModel.loadData(true, null)
            }
            6 -> {
                val orders = input as List<*>
                val analytics = viewModel.analytics
                // The event reports "granted" for a non-empty result and "not_granted" for an
                // empty one; the same emptiness sets showEmptyMessage below.
                AnalyticsHub.logEvent(
                    baseEventSettingsHub = analytics.state,
                    eventName = "Non_login_box_find",
                    eventValues = mapOf("answer" to if (orders.isEmpty()) "not_granted" else "granted"),
                )
                viewModel.updateState { (it as SearchOrderState).copy(uiList = orders as List<Any>, showEmptyMessage = orders.isEmpty()) }
                viewModel.loadOrders()
            }
            else -> {
                // Every kind other than 0, 2, 3 and 6 expects a Throwable, so any other input type
                // throws ClassCastException here. The error is logged, then shown as a snackbar
                // through the view model's result mapper.
                val error = input as Throwable
                Logger2.debug(error)
                with(viewModel) { error.showError(resultMapper, SnackbarType.SNACKBAR) }
            }
        }
    }

    override fun run() {
        when (kind) {
            1 -> {
                BaseViewModel.refresh(viewModel, false)
            }
            else -> {
                BaseViewModel.refresh(viewModel, false)
            }
        }
    }

    override fun apply(input: Any): Any {
        val orders = input as List<Order>
        return orders.map { OrderCardMapper.toCard(it, false) }
    }
}

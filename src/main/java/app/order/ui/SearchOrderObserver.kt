/*
 * Observers wired to the search fragment, where the kind fixed at construction picks the input
 * type. Kind 0 renders a SearchOrderState into the views, kind 1 handles one-off effects and kind
 * 2 takes a tracking number. Any other kind removes an order from search history. Each branch
 * casts its input, so the wrong type throws ClassCastException.
 */
package app.order.ui

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.departments.usecase.OrderDetailRepository as SearchHistoryRepositoryImpl
import app.rx.applySchedulers as applySingleSchedulers
import app.ui2.navigateSafely as performAction
import app.ui2.setVisibleIf
import recycler.DelegateListAdapter as CompositeDelegateAdapter
import ru.lanlalix.domain.entity.order.list.Order
import ru.lanlalix.features.order.search.SearchOrderFragment

class SearchOrderObserver(private val fragment: SearchOrderFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as SearchOrderState
                setVisibleIf(fragment.binding.emptySearch, state.showEmptyMessage)
                setVisibleIf(fragment.binding.searchOrderHint, state.showHint)
                fragment.binding.findOrderButton.isEnabled = state.findButtonEnabled
                // A null uiList leaves the order list's current contents untouched. The history
                // list always gets a list, and falls back to empty when filteredSearchHistory is
                // null.
                state.uiList?.let { uiList ->
                    (fragment.binding.ordersList.adapter as CompositeDelegateAdapter).submitList(uiList)
                }
                (fragment.binding.historyList.adapter as CompositeDelegateAdapter).submitList(state.filteredSearchHistory ?: emptyList<Any>())
            }
            1 -> {
                p1 as CopyTrackingEffect
                // Only these two effects are handled, and any other CopyTrackingEffect does
                // nothing here. Navigation goes through navigateSafely with a new action built
                // from the effect's orderId.
                when (p1) {
                    OpenTrackingSiteEffect -> {
                        fragment.binding.searchToolbar.setText("")
                    }
                    is ActionEffect -> {
                        val directions = p1.directions
                        val navController = findNavController(fragment)
                        val orderId = directions.orderId
                        performAction(navController, ActionSearchOrderToOrderDetail(orderId))
                    }
                }
            }
            2 -> {
                val track = p1 as String
                fragment.binding.searchToolbar.setSearchText(track, true)
                fragment.viewModel.fetchTrackStatus(track)
            }
            else -> {
                val order = p1 as Order
                val viewModel = fragment.viewModel
                val state = viewModel.state.value as SearchOrderState?
                val currentHistory = state?.searchHistory?.toMutableList()
                // remove drops only the first entry equal to the order. When the state or its
                // history is null, currentHistory stays null and the copy below stores null as
                // searchHistory.
                currentHistory?.remove(order)
                // State is updated before the server's delete runs, so the entry disappears even
                // if the delete later fails.
                viewModel.updateState { (it as SearchOrderState).copy(searchHistory = currentHistory) }
                val completable = (viewModel.trackingApi as SearchHistoryRepositoryImpl).apiService
                    .deleteSearchHistory(order.id)
                    .applySingleSchedulers(viewModel.schedulers)
                // A successful delete is ignored and errors go to ErrorConsumer.DEFAULT. The
                // subscription is kept in the view model's disposables.
                val observer = completable.subscribe({}, ErrorConsumer.DEFAULT)
                viewModel.disposables.add(observer)
            }
        }
    }

}

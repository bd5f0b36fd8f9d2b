/*
 * Implements the Rx callbacks for the orders list. accept is used by kinds 0, 2, 4 to 7, 11 and
 * 12, with every other kind treated as an archive event. The one-argument apply is used by kinds
 * 8, 9 and 3, with every other kind building the first-load Single. The two-argument apply handles
 * every kind. Every branch reads or writes shared view model state: cards, currentPage, hasMore,
 * isLoading, connectionState, searchQuery and tiles. Card mapping reads connectionState and
 * searchQuery at the moment it runs, so values set earlier, such as by kind 8, shape the cards
 * produced later.
 */
package orders.list

import androidx.lifecycle.viewModelScope
import archive.ArchiveEvent
import archive.LongPressArchive
import archive.SelectForArchiveEvent
import connection.ConnectionState
import events.OrdersEvent
import events.OrdersReloadEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.launch
import logging.ErrorLogger
import orders.OrderCard
import paging.OrdersPage
import repository.CachedOrdersCallable
import repository.SearchFilter
import schedulers.withSchedulers

// Rx callbacks of OrdersListViewModel; kind selects which callback this instance is.
class OrdersHandler(
    val viewModel: OrdersListViewModel,
    val kind: Int
) : Consumer<Any>, BiFunction<Any, Any, Any>, Function<Any, Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val error = value as Throwable

                // Kind 0 is also the error hook of the archive request below. Unlike kinds 6 and
                // 12, it does not log the error.
                viewModel.viewModelScope.launch {
                    viewModel.showErrorContinuation(0, error)
                }
            }
            2 -> {
                val page = value as OrdersPage

                // A page of 2 with a total of 5 sets currentPage to 3 and hasMore to true. A page
                // of 5 of 5 sets hasMore to false.
                viewModel.currentPage = page.page + 1
                viewModel.hasMore = page.page != page.total
                viewModel.isLoading = false
            }
            4 -> {
                viewModel.viewModelScope.launch {
                    viewModel.fetchOrdersContinuation(2)
                }
            }
            5 -> {
                val orders = value as List<Any?>
                // The whole list replaces cards rather than being appended.
                viewModel.cards = orders

                val isBannerVisible = orders.isEmpty()

                // When online with no orders, the spinner stays on. When offline, the message
                // shows whether or not there are orders.
                viewModel.updateState(
                    isBannerVisible = isBannerVisible,
                    isLoading = viewModel.connectionState.isOnline() && orders.isEmpty(),
                    isMessageVisible = !viewModel.connectionState.isOnline()
                )
            }
            6 -> {
                val error = value as Throwable

                ErrorLogger.log(error)

                viewModel.viewModelScope.launch {
                    viewModel.showErrorContinuation(1, error)
                }
            }
            7 -> {
                val event = value as OrdersEvent

                // Any other OrdersEvent is ignored.
                if (event is OrdersReloadEvent) {
                    viewModel.loadOrders(
                        isFromArchive = event.fromArchive
                    )
                }
            }
            11 -> {
                val orders = value as List<Any?>

                viewModel.cards = orders

                val isBannerVisible = orders.isEmpty()
                // Here viewModel.cards already equals orders, so this checks the list just
                // received. For example, offline with 3 cards gives showRecycler true,
                // isMessageVisible true and isLoading false.
                val isLoading = viewModel.connectionState.isOnline() && viewModel.cards.isEmpty()
                val isMessageVisible = !viewModel.connectionState.isOnline()
                val showRecycler = !viewModel.connectionState.isOnline() && viewModel.cards.isNotEmpty()

                viewModel.viewModelScope.launch {
                    // Arguments are passed in this order: showRecycler, isMessageVisible,
                    // isBannerVisible, isLoading.
                    viewModel.onOrdersLoaded(showRecycler, isMessageVisible, isBannerVisible, isLoading)
                }
            }
            12 -> {
                val error = value as Throwable

                ErrorLogger.log(error)

                viewModel.viewModelScope.launch {
                    viewModel.showErrorContinuation(1, error)
                }
            }
            else -> {
                val action = value as ArchiveEvent

                when (action) {
                    is SelectForArchiveEvent -> {
                        // Collects the numeric ids of OrderCard entries that are marked for
                        // archiving and skips every other entry. toLong throws
                        // NumberFormatException for a non-numeric id.
                        val orders = viewModel.cards.filterIsInstance(OrderCard::class.java).filter {
                            it.selectedToArchive
                        }.map {
                            it.orderId.toLong()
                        }
                        // With nothing selected, no request is made and no state changes.
                        if (orders.isNotEmpty()) {
                            val analytics = viewModel.analytics
                            if (action == LongPressArchive) {
                                analytics.tracker.logEvent("To_Archive_tap_lpress")
                            }

                            // An error first reaches a new kind-0 handler and is then swallowed by
                            // the empty error callback of subscribe. On completion,
                            // onOrdersArchived receives the original action.
                            val disposable = viewModel.ordersRepository.archiveOrders(action, orders)
                                .withSchedulers(viewModel.schedulers)
                                .doOnError(OrdersHandler(viewModel, 0))
                                .doOnComplete { viewModel.onOrdersArchived(action) }
                                .subscribe({}, {})
                            // Adding the subscription to disposables ties it to the view model's
                            // disposable set.
                            viewModel.disposables.add(disposable)
                        }
                    }
                    else -> {
                        // Any other ArchiveEvent only clears the loading flag.
                        viewModel.setLoading(false)
                    }
                }
            }
        }
    }

    override fun apply(value: Any): Any {
        when (kind) {
            8 -> {
                val connectionState = value as ConnectionState

                viewModel.connectionState = connectionState

                // The launched Job is returned as the mapped value. Continuation 4 dispatches
                // ViewModelEvent with code 3.
                return viewModel.viewModelScope.launch {
                    viewModel.fetchOrdersContinuation(4)
                }
            }
            9 -> {
                val orders = value as List<Any?>

                return viewModel.cardMapper.toCards(
                    status = viewModel.connectionState.value,
                    orders = orders,
                    query = viewModel.searchQuery
                )
            }
            3 -> {
                val page = value as OrdersPage
                val cards = viewModel.cardMapper.toCards(
                    status = viewModel.connectionState.value,
                    orders = page.items,
                    query = viewModel.searchQuery
                )

                // Builds a new list with the existing cards first and the new page's cards after
                // them, so 20 cards plus 10 gives 30. cards itself is not changed here.
                return arrayListOf<Any?>().also { list ->
                    list.addAll(viewModel.cards)
                    list.addAll(cards)
                }
            }
            else -> {
                val repository = viewModel.ordersRepository
                val searchElement = viewModel.searchQuery
                val tab = viewModel.currentTab

                // Load the first page when nothing is cached for the tab yet.
                val orders = if (repository.cachedOrders(tab).isEmpty()) {
                    // Both paths use search element 0 and end up mapped through kind 9.
                    repository.loadPage(0, tab).map(SearchFilter(searchElement, 0, false))
                } else {
                    Single.fromCallable(CachedOrdersCallable(repository, tab, searchElement, 0))
                }

                // The result is a Single that emits the mapped card list for currentTab.
                return orders.map(OrdersHandler(viewModel, 9))
            }
        }
    }

    /**
     * Stores and forwards the tiles, then passes the page through unchanged.
     */
    override fun apply(t: Any, u: Any): Any {
        val page = t as OrdersPage

        val tiles = u as List<Any?>

        viewModel.viewModelScope.launch {
            viewModel.updateTiles(tiles)
        }

        // The field is set straight away, without waiting for the launched updateTiles.
        viewModel.tiles = tiles

        return page
    }
}

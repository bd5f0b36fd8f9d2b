/*
 * Searches orders by the text in orderId, or, when orderId is empty, loads the search history,
 * starting from a state with no list, the hint shown, the find button disabled and empty search
 * text. Each request goes through the tracking source's apiService, is mapped by an
 * OrderResponseMapper and put on the given schedulers. Its subscribe, finally, success and error
 * steps go to SearchOrderCallback instances built from this view model and a mode number. Each
 * subscription is added to disposables. setOrderId only records the text and refreshes searchText
 * and the find button's enabled flag.
 */
package app.order.ui

import orders.OrderCardMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.logging.Logger2
import app.rx.applySchedulers
import repository.CourierSource as OrderListCache
import app.departments.usecase.OrderDetailRepository as OrderRepositoryImpl
import app.departments.usecase.OrderListMapper as OrderResponseMapper
import app.presentation.BaseViewModel
import app.order.ui.SearchOrderCallback as SnackbarEffect
import app.state.StateHolder

class TrackOrderViewModel(
    val trackingApi: OrderListCache,
    val schedulers: SchedulersKt,
    val resultMapper: StringResolver,
    val router: OrderCardMapper,
    val analytics: StateHolder,
) : BaseViewModel(SearchOrderState(
    searchHistory = null,
    uiList = null,
    showHint = true,
    findButtonEnabled = false,
    showEmptyMessage = false,
    searchText = ""
)
) {

    /**
     * Must be set before onInitialize for the first fetch to use it; setOrderId skips a value
     * equal to this one.
     */
    @JvmField var orderId = ""

    override fun onInitialize() {
        super.onInitialize()
        // An empty orderId makes this return at once, so onInitialize fetches either one order or
        // the whole search history.
        fetchTrackStatus(orderId)

        if (orderId.isEmpty()) {
            loadOrders()
        }
    }

    fun loadOrders() {
        // The cast throws ClassCastException if trackingApi is any other CourierSource.
        val repository = trackingApi as OrderRepositoryImpl
        val request = repository
                .apiService
                .getSearchHistory()
                .map(OrderResponseMapper(repository, 0))
                .applySchedulers(schedulers)
        val single = request
            .doOnSubscribe(SnackbarEffect(this, 0))
            .doFinally(SnackbarEffect(this, 1))
        val observer = single.subscribe(
            SnackbarEffect(this, 2),
            ErrorConsumer.DEFAULT
        )
        disposables.add(observer)
    }

    fun fetchTrackStatus(track: String) {
        if (track.isEmpty()) {
            return
        }

        val repository = trackingApi as OrderRepositoryImpl
        // Surrounding spaces are dropped before the search, so " 123 " is searched as "123".
        val number = track.trim()
        val request = repository
                .apiService
                .searchOrders(number)
                .map(OrderResponseMapper(repository, 1))
                .map(SnackbarEffect(this, 5))
                .applySchedulers(schedulers)
        val single = request
            .doOnSubscribe(SnackbarEffect(this, 3))
            .doFinally(SnackbarEffect(this, 4))
        val observer = single.subscribe(
            SnackbarEffect(this, 6),
            SnackbarEffect(this, 7)
        )
        disposables.add(observer)
    }

    fun setOrderId(track: String) {
        Logger2.instance.log("orderId " + track)
        // An unchanged value leaves the state as it is; it is still logged above.
        if (track == orderId) {
            return
        }
        orderId = track
        // Only the state changes here; the order itself is fetched by the find button or the
        // keyboard's done action.
        updateState { (it as SearchOrderState).copy(searchText = track, findButtonEnabled = track.isNotBlank()) }
    }
}

package app.order.ui

import orders.OrderCardMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.logging.Logger2
import app.main.CacheHolder
import app.orders.OrderListCache
import app.orders.data.OrderRepositoryImpl
import app.orders.data.OrderResponseMapper
import app.presentation.BaseViewModel
import app.reducers.BluetoothDeviceObserver
import app.state.StateHolder
import app.ui2.PreferenceProperty

class TrackOrderViewModel(
    val trackingApi: OrderListCache,
    val schedulers: SchedulersKt,
    val resultMapper: StringResolver,
    val router: OrderCardMapper,
    val analytics: StateHolder,
    val disposables: CacheHolder
) : BaseViewModel(SearchOrderState(
    orderId = null,
    hint = null,
    fieldsAreShow = true,
    isEnabled = false,
    error = false,
    link = ""
)
) {

    var orderId = ""

    override fun onStart() {
        super.onStart()
        // An empty orderId makes this return at once, so onStart fetches either one order or the
        // whole list.
        fetchTrackStatus(orderId)

        if (orderId.isEmpty()) {
            loadOrders()
        }
    }

    override fun cacheHolder(): CacheHolder {
        return disposables
    }

    fun loadOrders() {
        // Throws ClassCastException if the cache holds any other repository implementation.
        val repository = trackingApi.repository as OrderRepositoryImpl
        val request = PreferenceProperty.withSchedulers(
            repository
                .api
                .getOrders()
                .a(OrderResponseMapper(repository, 0)),
            schedulers
        )
        val single = ho.a_2(
            1,
            ho.b_2(request, SnackbarEffect(this, 0), 1),
            SnackbarEffect(this, 1)
        )
        val observer = bo.c_2(
            1,
            SnackbarEffect(this, 2),
            ErrorConsumer.DEFAULT
        )
        single.b(observer)
        subscriptions.a(observer)
    }

    fun fetchTrackStatus(track: String) {
        if (track.isEmpty()) {
            return
        }

        val repository = trackingApi.repository as OrderRepositoryImpl
        // The emptiness check runs before trimming, so a whitespace-only track still sends a
        // request with an empty number.
        val number = track.trim()
        val request = PreferenceProperty.withSchedulers(
            repository
                .api
                .getOrder(number)
                .a(OrderResponseMapper(repository, 1))
                .a(SnackbarEffect(this, 5)),
            schedulers
        )
        val single = ho.a_2(
            1,
            ho.b_2(request, SnackbarEffect(this, 3), 1),
            SnackbarEffect(this, 4)
        )
        val observer = bo.c_2(
            1,
            SnackbarEffect(this, 6),
            SnackbarEffect(this, 7)
        )
        single.b(observer)
        subscriptions.a(observer)
    }

    fun setOrderId(track: String) {
        Logger2.instance.log("orderId " + track)
        // A repeated id is still logged but leaves the state unchanged.
        if (track == orderId) {
            return
        }
        orderId = track
        // Only the state changes here; the order itself is fetched on the next onStart.
        updateState(BluetoothDeviceObserver(track, 13))
    }
}

package courier.tracking

import androidx.lifecycle.viewModelScope
import app.analytics.ClockSource
import app.main.CacheHolder
import app.callbanner.DeliveryResult
import app.geo.toPoint
import app.logging.Logger2 as Logger
import app.orders.ChangeOrderInteractor
import app.presentation.BaseViewModel
import app.device.SchedulersKt
import app.device.StringResolver
import orders.detail.DepartmentRepository
import orders.detail.OrderInfoRepository
import app.rx.applyCompletableSchedulers
import app.rx.applyMaybeSchedulers
import app.rx.applyObservableSchedulers
import app.tariffs.TariffSource
import courier.tracking.dialogs.OrderChangeRequest
import courier.tracking.dialogs.PaymentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.courierCall.analytics.CourierCallAnalytics
import ru.lanlalix.features.order.model.dto.request.SaveCallFeedbackDto

/**
 * Tracking screen model: events arrive through onEvent and are answered with effects or state
 * actions.
 */
class ZenmeVelViewModel(
    val trackingRepository: DepartmentRepository,
    val schedulers: SchedulersKt,
    val callUseCase: ChangeOrderInteractor,
    val navigator: TariffSource,
    val analytics: ClockSource,
    val resourceProvider: StringResolver,
    val messenger: CacheHolder,
    val dataSource: OrderInfoRepository
) : BaseViewModel<ZenmeVelState>(
    false,
    ZenmeVelState(
        orderId = null,
        courierInfo = null,
        destination = null,
        courier = null,
        showPaymentButton = false,
        paymentData = null,
        showCallBanner = false,
        availableOperations = AvailableOperations.EMPTY,
        address = null
    )
) {

    /**
     * ZERO means no fix yet; cancelOption redraws the route only after a non-0,0 location is
     * stored.
     */
    var lastCourierLocation: LatLon = LatLon.ZERO
    /**
     * Read once from the initial state, so it starts false; change results and feedback update it
     * later.
     */
    var callBannerShown: Boolean = state.value?.showCallBanner == true

    override fun getCacheHolder() = messenger

    internal fun subscribeToCourier() {
        // Each call adds another subscription to the shared change subject.
        val map = callUseCase.changeSubject.applyMaybeSchedulers(schedulers)
        val success = TrackingCallback(this, 4)
        disposables.add(map.subscribe(success) { Logger.e(it) })
    }

    internal fun onEvent(event: OperationParam) {
        if (event == OperationsChangeOption.noneOption) {
            analytics.courierCallAnalytics.trackCallFrom(CourierCallAnalytics.CallFrom.Map)
            val s = state.value!!
            val id = s.orderId
            val info = s.courierInfo

            val operations = s.availableOperations
            // The dialog needs address, courier and order id; if one is missing, neither dialog
            // nor subscription happens.
            val address = s.address ?: return
            val courierInfo = info ?: return
            val orderId = id ?: return
            emitEffect(ShowDialog(OrderChangeRequest(operations, address, courierInfo, orderId)))
            subscribeToCourier()
        } else if (event == OperationsChangeOption.confirmOption) {
            emitAction(UpdateOperations(isVisible = false))
        } else if (event == OperationsChangeOption.defaultOption) {
            // Without payment data this does nothing.
            return state.value?.paymentData?.let {
                emitEffect(ShowDialog(PaymentRequest(it)))
                subscribeToCourier()
                analytics.eventLogger.logEvent("pay_btn_tap", mapOf("type" to "map"))
            } ?: Unit
        } else if (event is DateChange) {
            val newDate = event.date
            val operation = callUseCase.changeOrder(
                state.value?.orderId!!,
                newDate,
                null,
                null,
                null, null, null, null, null
            )
            // Loading starts on subscribe and doFinally clears it after success, error or
            // disposal.
            val map = operation.applyObservableSchedulers(schedulers)
            val loading = TrackingCallback(this, 5)
            val success = TrackingCallback(this, 6)
            val failure = TrackingCallback(this, 7)
            disposables.add(
                map.doOnSubscribe(loading)
                    .doFinally { setLoading(false, null) }
                    .subscribe(success, failure)
            )
        } else if (event == OperationsChangeOption.rejectOption) {
            val orderId = state.value?.orderId!!
            val reject = callUseCase.repository.dataSource.cancelOrder(orderId)
            val map = reject.applyObservableSchedulers(schedulers)
            val loading = TrackingCallback(this, 1)
            val success = TrackingCallback(this, 2)
            val failure = TrackingCallback(this, 3)
            disposables.add(
                map.doOnSubscribe(loading)
                    .doFinally { setLoading(false, null) }
                    .subscribe(success, failure)
            )
        } else if (event == OperationsChangeOption.cancelOption) {
            val destination = state.value!!.destination
            if (destination != null) {
                val location = lastCourierLocation
                // 0,0 counts as unknown, matching CourierLocationConsumer.
                if (location.lat != 0.0 || location.lon != 0.0) {
                    val origin = location.toPoint()
                    return emitEffect(RouteUpdate(origin, destination))
                }
            }
        } else if (event is BooleanParam) {
            val truth = event.flag
            // Any answer clears the flag, even when no order id is available to send it.
            callBannerShown = false
            val paramOrderId = state.value?.orderId
            if (paramOrderId != null) {
                val factory = SaveCallFeedbackDto(truth)
                val request = trackingRepository.repository.api.saveCallFeedback(paramOrderId, factory)
                val map = request.applyCompletableSchedulers(schedulers)
                disposables.add(
                    map.subscribe()
                )
            }
        } else {
            // Only StringParam may reach this branch; any other event throws.
            if (event !is StringParam)
                throw NoWhenBranchMatchedException()
            viewModelScope.launch(Dispatchers.IO) { }
            viewModelScope.launch(Dispatchers.IO) { }
        }
    }

    public override fun onCleared() {
        // Publishes the banner flag before super.onCleared disposes this model's subscriptions.
        val message = DeliveryResult.Success(callBannerShown)
        callUseCase.changeSubject.onNext(message)
        super.onCleared()
    }
}

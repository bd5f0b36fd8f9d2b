/*
 * Drives the courier-tracking screen. A StringParam with the order id loads the order and its
 * available operations on IO, writes them to state on the main thread, then polls the courier
 * position every five seconds. Other OperationParam events open dialogs, reschedule the order or
 * send call feedback, and each Rx result is handed to a TrackingCallback of a fixed kind.
 * Subscriptions are kept in disposables, and lastCourierLocation and callBannerShown are shared
 * with those callbacks and the location consumer.
 */
package courier.tracking

import androidx.lifecycle.viewModelScope
import app.departments.usecase.OrderDetailRepository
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
import app.rx.applySchedulers as applyCompletableSchedulers
import app.rx.applySchedulers as applyMaybeSchedulers
import app.rx.applySchedulers as applyObservableSchedulers
import tariff.TariffSource
import courier.tracking.dialogs.OrderChangeRequest
import courier.tracking.dialogs.PaymentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.courierCall.analytics.CourierCallAnalytics
import ru.lanlalix.features.order.model.dto.request.SaveCallFeedbackDto

class ZenmeVelViewModel(
    val trackingRepository: DepartmentRepository,
    val schedulers: SchedulersKt,
    val callUseCase: ChangeOrderInteractor,
    val navigator: TariffSource,
    val analytics: ClockSource,
    val resourceProvider: StringResolver,
    val messenger: CacheHolder,
    val dataSource: OrderInfoRepository
) : BaseViewModel(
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
     * CourierLocationConsumer writes this after each accepted poll, and cancelOption uses it to
     * redraw the route without waiting for the next poll.
     */
    var lastCourierLocation: LatLon = LatLon.ZERO
    /**
     * This is read once from the initial state, whose showCallBanner is false, so it starts false.
     * Kind 4 sets it, a BooleanParam answer clears it, and onCleared publishes it.
     */
    var callBannerShown: Boolean = (state.value as ZenmeVelState?)?.showCallBanner == true

    fun getCacheHolder() = messenger

    internal fun subscribeToCourier() {
        // Each call adds another subscription to changeSubject; results go to kind 4 and errors
        // are only logged.
        val map = callUseCase.changeSubject.applyMaybeSchedulers(schedulers)
        val success = TrackingCallback(this, 4)
        disposables.add(map.subscribe(success) { Logger.e(it) })
    }

    internal fun onEvent(event: OperationParam) {
        // The analytics call runs before the checks below, so a tap is counted even when a missing
        // address, courier or order id keeps the dialog from opening.
        if (event == OperationsChangeOption.noneOption) {
            analytics.courierCallAnalytics.trackCallFrom(CourierCallAnalytics.CallFrom.Map)
            val s = (state.value as ZenmeVelState?)!!
            val id = s.orderId
            val info = s.courierInfo

            val operations = s.availableOperations
            val address = s.address ?: return
            val courierInfo = info ?: return
            val orderId = id ?: return
            sendEvent(ShowDialog(OrderChangeRequest(operations, address, courierInfo, orderId)))
            subscribeToCourier()
        } else if (event == OperationsChangeOption.confirmOption) {
            updateState(UpdateOperations(isVisible = false))
        } else if (event == OperationsChangeOption.defaultOption) {
            // Without payment data nothing happens; the elvis to Unit keeps the branch's type
            // Unit.
            return (state.value as ZenmeVelState?)?.paymentData?.let {
                sendEvent(ShowDialog(PaymentRequest(it)))
                subscribeToCourier()
                analytics.eventLogger.logEvent("pay_btn_tap", mapOf("type" to "map"))
            } ?: Unit
        } else if (event is DateChange) {
            val newDate = event.date
            // Only the order id and the new date are passed; the remaining seven arguments are
            // null.
            val operation = callUseCase.changeOrder(
                (state.value as ZenmeVelState?)?.orderId!!,
                newDate,
                null,
                null,
                null, null, null, null, null
            )
            val map = operation.applyObservableSchedulers(schedulers)
            val loading = TrackingCallback(this, 5)
            val success = TrackingCallback(this, 6)
            val failure = TrackingCallback(this, 7)
            // Kind 5 raises loading on subscribe, and doFinally lowers it after success, error or
            // dispose; kind 6 confirms success and kind 7 logs and reports failure.
            disposables.add(
                map.doOnSubscribe(loading)
                    .doFinally { loadData(false, null) }
                    .subscribe(success, failure)
            )
        } else if (event == OperationsChangeOption.rejectOption) {
            val orderId = (state.value as ZenmeVelState?)?.orderId!!
            // Fetches the order's delivery dates; kind 2 opens the picker or reports that none are
            // free, and kind 3 reports errors.
            val reject = callUseCase.api.repository.getDeliveryDates(orderId)
            val map = reject.applyObservableSchedulers(schedulers)
            val loading = TrackingCallback(this, 1)
            val success = TrackingCallback(this, 2)
            val failure = TrackingCallback(this, 3)
            disposables.add(
                map.doOnSubscribe(loading)
                    .doFinally { loadData(false, null) }
                    .subscribe(success, failure)
            )
        } else if (event == OperationsChangeOption.cancelOption) {
            // Redraws the route from the last stored courier position; this is skipped until a
            // destination is known and a non-(0,0) position has been stored.
            val destination = (state.value as ZenmeVelState?)!!.destination
            if (destination != null) {
                val location = lastCourierLocation
                if (location.lat != 0.0 || location.lon != 0.0) {
                    val origin = location.toPoint()
                    return sendEvent(RouteUpdate(origin, destination))
                }
            }
        } else if (event is BooleanParam) {
            val truth = event.flag
            // Any answer clears the flag that onCleared reports. Feedback is sent only once the
            // order id is known, and its errors are only logged.
            callBannerShown = false
            val paramOrderId = (state.value as ZenmeVelState?)?.orderId
            if (paramOrderId != null) {
                val factory = SaveCallFeedbackDto(truth)
                val request = (trackingRepository.apiProvider as OrderDetailRepository).apiService.saveCourierFeedback(paramOrderId, factory)
                val map = request.applyCompletableSchedulers(schedulers)
                disposables.add(
                    map.subscribe({}, { Logger.e(it) })
                )
            }
        } else {
            // Only a StringParam carrying the order id remains; any other event type throws.
            if (event !is StringParam)
                throw NoWhenBranchMatchedException()
            // Both loads run concurrently on IO, and each copies the current state on the main
            // thread, so neither overwrites the other's fields.
            viewModelScope.launch(Dispatchers.IO) { loadTracking(event.value) }
            viewModelScope.launch(Dispatchers.IO) { loadOperations(event.value) }
        }
    }

    /**
     * Loads the order [orderId] (its courier and delivery address) into the state, then polls the
     * courier's position every five seconds (GET v1/orders/{orderId}/courier/coordinates, through
     * TrackingCallback kind 8) until the model is cleared. A failed load is shown as the screen's
     * error (TrackingCallback kind 0); a failed poll is shown and the polling goes on.
     */
    private suspend fun loadTracking(orderId: String) {
        // Any failure here ends the load with the error shown and no polling started.
        val detail = try {
            dataSource.loadOrderWithStatus(orderId)
        } catch (e: Throwable) {
            return TrackingCallback(this, 0).accept(e)
        }
        val order = detail.order
        // State is written and the poll is started on the main thread. Both orderId and
        // destination are set first, since apply and CourierLocationConsumer need them.
        withContext(Dispatchers.Main) {
            state.value = (state.value as ZenmeVelState).copy(
                orderId = orderId,
                courierInfo = order.courierInfo as? CourierInfo.Courier,
                destination = order.addressTo.location.toPoint(),
                showCallBanner = detail.showCourierCallSurvey,
                address = order.addressTo
            )
            val poll = TrackingCallback(this@ZenmeVelViewModel, 8)
            disposables.add(
                Observable.interval(0L, 5L, TimeUnit.SECONDS)
                    .flatMapMaybe { (poll.apply(it) as Single<*>).toMaybe().onErrorComplete() }
                    .subscribe()
            )
        }
    }

    /** Loads what may be done with the order [orderId] (the call dialog offers it); none on failure. */
    private suspend fun loadOperations(orderId: String) {
        // A failure or a null result leaves availableOperations unchanged, which is EMPTY at
        // first.
        val operations = runCatching { dataSource.getAvailableOperations(orderId, false) }.getOrNull() ?: return
        withContext(Dispatchers.Main) {
            state.value = (state.value as ZenmeVelState).copy(availableOperations = operations)
        }
    }

    public override fun onCleared() {
        // Publishes the banner flag on changeSubject as a Success, so its subscribers learn
        // whether the call banner was shown.
        val message = DeliveryResult.Success(callBannerShown)
        callUseCase.changeSubject.onNext(message)
        super.onCleared()
    }
}

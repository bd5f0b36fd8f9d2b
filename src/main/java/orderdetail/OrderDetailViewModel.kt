/*
 * Holds the order-detail screen's state and turns each `OrderAction` given to `onAction` into
 * work. That work is coroutine jobs picked by a numeric code, Rx requests to the order API kept in
 * `disposables`, analytics events and state updates. Each `LoadOrder` bumps `requestId`, and
 * callbacks that carry an id check it with `isCurrentRequest`, so results from a superseded load
 * are dropped. `resubscribe` keeps one subscription to the change subject in `task`, and every
 * emission from it reloads the order through `Retry`.
 */
package orderdetail

import app.order.event.LayoutSelected
import detailclicks.TrackClick
import timber.log.Timber
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

import kotlin.NoWhenBranchMatchedException
import kotlin.Pair

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import analytics.AnalyticsHub
import base.OrderDetailState
import app.orders.ChangeOrderInteractor
import app.orders.OrdersListStore
import checkout.CheckoutConfig
import contactevents.CallPhoneEvent
import contactevents.SupportEvent
import app.orderdetail.CourierCallService
import order.detail.model.OrderDetailExtended
import events.SendEventJob
import logging.LogErrorConsumer
import lookup.ParcelLookupJob
import tracking.TrackingInteractor as CoroutineFactory
import app.layout.PromoRepository
import app.departments.usecase.OrderDetailRepository as OrdersRemoteSource
import orders.detail.DepartmentRepository
import orders.detail.OrderInfoRepository
import returns.ReturnAnalytics
import app.device.SchedulersKt
import app.device.StringResolver
import app.rx.applySchedulers
import app.departments.usecase.DtoMapper
import message.MessageData
import snackbar.SnackbarType
import ru.lanlalix.recipient.R
import app.ui2.PreferenceProperty.disposeSafely
import orderdetail.OrderDetailOneState as OrderDetailData
import orderdetail.NewNameRequest as RenameOrder
import orderdetail.PhoneRequest as CallCourier
import orderdetail.SessionOption as SelectOption

import ru.lanlalix.domain.entity.order.OrderType
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.order.model.dto.request.EditOrderDetailsRequestDto
import ru.lanlalix.features.order.model.dto.request.SaveCallFeedbackDto
import ru.lanlalix.features.orderDetail.presentation.CancelOrderParams

/**
 * The initial state handed to `OrderDetailState` is empty: its lists are empty, its strings blank
 * and its long is zero.
 */
class OrderDetailViewModel(
    val departmentRepository: DepartmentRepository,
    val schedulers: SchedulersKt,
    val courierCallService: CourierCallService,
    val stringResolver: StringResolver,
    val analyticsSource: CoroutineFactory,
    val checkoutConfig: CheckoutConfig,
    val ordersStore: OrdersListStore,
    val changeOrder: ChangeOrderInteractor,
    val orderInfoRepository: OrderInfoRepository,
    val promoRepository: PromoRepository,
    val analytics: AnalyticsHub
) : OrderDetailState<OrderDetailData>(
    OrderDetailData(emptyList(), false, "", true, false, false, false, emptyList(), null, null, false, "", "", false, 0L)
) {

    /**
     * The one live subscription to `changeOrder.changeSubject`; it is kept apart from
     * `disposables` so `resubscribe` can swap it out.
     */
    var task: Disposable? = null
    var isPaymentEnabled = true

    // Incremented on every order load; results of older requests are ignored.
    var requestId: Long = 0

    /**
     * Reading this before it is set throws `UninitializedPropertyAccessException`; of the actions
     * that read it, only `Refresh` and `ShowRoute` check `isInitialized` first.
     */
    lateinit var detailExtended: OrderDetailExtended
    var availableOperations: AvailableOperations = AvailableOperations.EMPTY

    /**
     * `task` is disposed before `super.onCleared()`, so a late change emission cannot trigger a
     * reload after the scope is cleared.
     */
    override fun onCleared() {
        disposeSafely(task)
        super.onCleared()
    }

    /**
     * A chain of checks, not a `when`: object actions are compared with `==` and actions that
     * carry data with `is`. The first match runs and returns, and anything left that is not
     * `BannerClick` throws `NoWhenBranchMatchedException`.
     */
    fun onAction(action: OrderAction) {
        if (action == Reload) {
            viewModelScope.launch(Dispatchers.Main, block = OrderDetailJob(this, 6))
            return
        }
        if (action == Refresh) {
            // This does nothing until the detail has loaded and the operations cache for this
            // order has expired; `editImmediately` is passed on as `updateLastSuccessfulOpenTime`.
            if (this::detailExtended.isInitialized) {
                val s2 = state.value.orderId!!
                if (orderInfoRepository.isOperationsCacheExpired(s2)) {
                    val isImportant = state.value.editImmediately
                    refreshDetails(requestId, isImportant)
                    return
                }
            }
            return
        }
        if (action == Retry) {
            val s3 = state.value.orderId!!
            // Reloads the current order under the current `requestId`, with both flags `true`; no
            // new id is taken, so a load already in flight is not superseded.
            loadOrderDetails(s3, requestId, true, true)
            return
        }
        if (action is RenameOrder) {
            val name = action.newName
            val type = detailExtended.order.type
            // Exhaustive over `OrderType`, so adding a type breaks compilation here until it gets
            // an analytics answer.
            val str = when (type) {
                OrderType.DELIVERY -> "recipient"
                OrderType.SENDING -> "sender"
                OrderType.BOTH -> "both"
            }
            analyticsSource.analytics.logEvent("New_name_add", mapOf("answer" to str))
            // Resubscribing before the request means a change reported while the rename is pending
            // still reloads the order.
            resubscribe()
            val s = state.value.orderId!!
            val request = (
                (departmentRepository.apiProvider as OrdersRemoteSource).apiService.editOrderDetails(s, EditOrderDetailsRequestDto(name))
            ).applySchedulers(schedulers)
            // Saved: the order is loaded again with its new name and a snackbar tells so.
            val single = request.doOnSuccess { onAction(Retry) }
            // `doOnSuccess` runs `Retry` before the subscriber launches job 16; a failure skips
            // both and shows the error snackbar.
            disposables.add(single.subscribe({ viewModelScope.launch(block = OrderDetailJob(this, 16)) }, { viewModelScope.launch { ErrorSnackbarCoroutine(0, this@OrderDetailViewModel, it).run() } }))
            return
        }
        if (action == RequestChange) {
            // The date row's change: the intervals of the order's delivery day, picked in a sheet
            // (OrderDetailOneFragment.onItemSelected sends the pick); none offered is a snackbar.
            val s = state.value.orderId!!
            // Each response is mapped through `DtoMapper(0)` and observed on `schedulers`; the
            // result is then treated as a plain list.
            val request = changeOrder.api.repository.getDeliveryIntervals(s).map(DtoMapper(0)).applySchedulers(schedulers)
            disposables.add(request.subscribe({ intervals ->
                val list = intervals as List<Any>
                // The intervals are stored in state before the effect is sent, so the sheet and a
                // later pick both see the same list.
                updateState { copy(intervals = list) }
                viewModelScope.launch {
                    val none = MessageData(stringResolver.resolve(R.string.no_available_intervals), type = SnackbarType.SNACKBAR, respectBottomView = false)
                    sendEffect(if (list.isEmpty()) ShowMessage(none) else ShowPossibleIntervals(list))
                }
            }, { viewModelScope.launch { ErrorSnackbarCoroutine(0, this@OrderDetailViewModel, it).run() } }))
            return
        }
        if (action == PayOrder) {
            analyticsSource.payAnalytics.analytics.logEvent("pay_btn_tap", mapOf("type" to "order"))
            // A change made during payment comes back through the change subject and reloads the
            // order.
            resubscribe()
            viewModelScope.launch(block = OrderDetailJob(this, 18))
            return
        }
        if (action == ShowRoute) {
            if (this::detailExtended.isInitialized) {
                viewModelScope.launch(block = OrderDetailJob(this, 9))
                return
            }
            return
        }
        if (action == ContactSupport) {
            // Support and courier calls share `SendEventJob` code 19 and differ only in the event
            // they send.
            viewModelScope.launch(block = SendEventJob(this, SupportEvent.OPEN, 19))
            return
        }
        if (action is CallCourier) {
            viewModelScope.launch(block = SendEventJob(this, CallPhoneEvent(action.phone), 19))
            return
        }
        if (action == RemoveFavorite) {
            setFavorite(false)
            return
        }
        if (action is SendCallFeedback) {
            val answer = action.answer
            // The survey is hidden locally and its flag cleared under the order id before the
            // request is sent, so a failed send still leaves it hidden; errors are only logged.
            detailExtended = detailExtended.copy(showCourierCallSurvey = false)
            val s = state.value.orderId!!
            orderInfoRepository.preferences.prefs.edit().putBoolean(s, false).apply()
            val feedbackOrderId = state.value.orderId!!
            val completable = (
                (departmentRepository.apiProvider as OrdersRemoteSource).apiService.saveCourierFeedback(feedbackOrderId, SaveCallFeedbackDto(answer))
            ).applySchedulers(schedulers)
            // Sent: nothing more to show, the survey is already hidden.
            disposables.add(completable.subscribe({ }, LogErrorConsumer(Timber.Forest, 21)))
            return
        }
        // `ReturnCard` and `ReturnCardConfirm` run the same `returnCard`.
        if (action == ReturnCard) {
            returnCard()
            return
        }
        if (action == ReturnCardConfirm) {
            returnCard()
            return
        }
        if (action == CloseScreen) {
            viewModelScope.launch(Dispatchers.Main, block = OrderDetailJob(this, 21))
            return
        }
        if (action is RateOrder) {
            val rating = action.rating
            // The id is captured at tap time so that `RateJob` can tell if a newer load began
            // while it ran. `RateOrder` passes 0 and `RateService` passes 1, and the two branches
            // are otherwise the same.
            val currentRequestId = requestId
            val number = detailExtended.order.orderNum
            analyticsSource.analytics.logEvent("Rate_tap_star_result", mapOf(Pair("Rating", rating)))
            resubscribe()
            viewModelScope.launch(Dispatchers.IO, block = RateJob(this, number, rating, currentRequestId, 0))
            return
        }
        if (action is RateService) {
            val rating = action.rating
            val currentRequestId = requestId
            val number = detailExtended.order.orderNum
            analyticsSource.analytics.logEvent("Rate_tap_star_result", mapOf(Pair("Rating", rating)))
            resubscribe()
            viewModelScope.launch(Dispatchers.IO, block = RateJob(this, number, rating, currentRequestId, 1))
            return
        }
        if (action == OpenTips) {
            // The order's tips layout (GET v1/courier-rating/tips/layoutId/{id}); a failure shows
            // a snackbar.
            val orderId = state.value.orderId!!
            viewModelScope.launch {
                // `runCatching` turns a failed layout fetch into the error snackbar instead of an
                // exception in the coroutine.
                runCatching { promoRepository.fetchLayoutId(orderId) }
                    .onSuccess { effects.send(Navigation(LayoutSelected(it))) }
                    .onFailure { ErrorSnackbarCoroutine(0, this@OrderDetailViewModel, it).run() }
            }
            return
        }
        if (action == OpenHelp) {
            viewModelScope.launch(block = OrderDetailJob(this, 17))
            return
        }
        if (action is SelectOption) {
            // `ActionJob` code 0 handles a selected option; `LoadOrder` uses code 1 of the same
            // job.
            viewModelScope.launch(block = ActionJob(this, action, 0))
            return
        }
        if (action == CancelChange) {
            // The detail's cancel button: the cancel screen asks for the reason and cancels.
            viewModelScope.launch(block = OrderDetailJob(this, 22))
            return
        }
        if (action == TrackClick) {
            // The courier card's location button: the courier's tracking map of the order.
            analyticsSource.analytics.logEvent("Track_tap")
            viewModelScope.launch(block = OrderDetailJob(this, 23))
            return
        }
        if (action == ChangeOrderClick) {
            resubscribe()
            analyticsSource.analytics.logEvent("Change_order")
            // Resubscribing first means the change screen's result arrives through `changeSubject`
            // and reloads the order.
            viewModelScope.launch(block = OrderDetailJob(this, 5))
            return
        }
        if (action == LoadDepartment) {
            val s = state.value.orderId!!
            val request = departmentRepository.loadDepartments(s).applySchedulers(schedulers)
            // The loader is shown on subscribe and hidden in `doFinally`, so success, error and
            // disposal all clear it.
            val withLoading = request.doOnSubscribe { updateState { copy(showEditButtonLoader = true) } }
            val single = withLoading.doFinally { updateState { copy(showEditButtonLoader = false) } }
            // No row of the detail shows the pickup point's data yet; a failure shows a snackbar.
            disposables.add(single.subscribe({ }, { viewModelScope.launch { ErrorSnackbarCoroutine(0, this@OrderDetailViewModel, it).run() } }))
            return
        }
        if (action == OpenInfo) {
            viewModelScope.launch(Dispatchers.Main, block = OrderDetailJob(this, 7))
            return
        }
        if (action is LoadOrder) {
            // Pre-increment: if `requestId` was 3 it becomes 4, and jobs still holding 3 now fail
            // `isCurrentRequest`.
            val newRequestId = ++requestId
            // Launched for every `LoadOrder` before a source is picked; a parcel number wins over
            // an order number.
            viewModelScope.launch(block = ActionJob(this, action, 1))
            val parcelNumber = action.parcelNumber
            if (parcelNumber != null) {
                viewModelScope.launch(Dispatchers.IO, block = ParcelLookupJob(this, newRequestId, parcelNumber))
                return
            }
            val orderNumber = action.orderNumber
            if (orderNumber == null) {
                // With neither number present, the load falls back to the `Reload` job, code 6.
                onAction(Reload)
                return
            }
            loadOrderDetails(orderNumber, newRequestId)
            return
        }
        if (action is ShowNotice) {
            viewModelScope.launch(Dispatchers.Main, block = OrderDetailJob(this, 8))
            return
        }
        if (action == CopyTrack) {
            analyticsSource.analytics.logEvent("Track_copy_tap")
            viewModelScope.launch(block = OrderDetailJob(this, 10))
            return
        }
        if (action == ShareTrack) {
            analyticsSource.analytics.logEvent("Track_share_tap")
            viewModelScope.launch(block = OrderDetailJob(this, 20))
            return
        }
        // Only an analytics event; nothing is added here.
        if (action == AddToCalendar) {
            analyticsSource.analytics.logEvent("Calendar_reminder")
            return
        }
        // `BannerClick` is the last accepted action; any unknown action fails loudly instead of
        // being ignored.
        if (action != BannerClick) {
            throw NoWhenBranchMatchedException()
        }
        // Archived orders log the archive event whatever their type; active `BOTH` orders log
        // nothing.
        if (detailExtended.order.isArchived) {
            analytics.logEvent("tap_banner_archive")
            return
        }
        when (detailExtended.order.type) {
            OrderType.DELIVERY -> analytics.logEvent("tap_banner_delivery")
            OrderType.SENDING -> analytics.logEvent("tap_banner_sending")
            OrderType.BOTH -> Unit
        }
    }

    /**
     * The cast requires `returnAnalytics` to be a `ReturnAnalytics`. The pending flag is cleared
     * before the tap is logged and job 19 is launched.
     */
    fun returnCard() {
        val returnAnalytics = analyticsSource.returnAnalytics as ReturnAnalytics
        returnAnalytics.isPending = false
        returnAnalytics.analytics.logEvent("Return_tap_card")
        viewModelScope.launch(block = OrderDetailJob(this, 19))
        resubscribe()
    }

    /**
     * Disposing the old `task` first keeps a single subscription, so one change triggers one
     * `Retry`. After an error the Rx stream ends, is logged with code 20, and stays ended until
     * the next call.
     */
    fun resubscribe() {
        disposeSafely(task)
        task = changeOrder.changeSubject.applySchedulers(schedulers)
            .subscribe({ onAction(Retry) }, LogErrorConsumer(Timber.Forest, 20))
    }

    /**
     * Writes the flag under the order id, in the same preferences `SendCallFeedback` clears, and
     * mirrors it into `showCourierCallSurvey` before `FavoriteJob` runs.
     */
    fun setFavorite(isFavorite: Boolean) {
        val s = state.value.orderId!!
        orderInfoRepository.preferences.prefs.edit().putBoolean(s, isFavorite).apply()
        detailExtended = detailExtended.copy(showCourierCallSurvey = isFavorite)
        viewModelScope.launch(block = FavoriteJob(this, isFavorite, 0))
    }

    /**
     * True only for the id of the latest `LoadOrder`; `Retry` and `Refresh` reuse that id rather
     * than taking a new one.
     */
    fun isCurrentRequest(thisRequestId: Long): Boolean = thisRequestId == requestId

    fun loadOrderDetails(
        orderId: String,
        requestId: Long,
        updateLastSuccessfulOpenTime: Boolean = true,
        isRetry: Boolean = false
    ) {
        // Runs on `Dispatchers.IO`, and the job gets `requestId` so it can drop its result once
        // superseded.
        viewModelScope.launch(
            Dispatchers.IO,
            block = LoadDetailsJob(this, requestId, isRetry, orderId, updateLastSuccessfulOpenTime)
        )
    }

    fun refreshDetails(requestId: Long, updateLastSuccessfulOpenTime: Boolean) {
        // Stale ids and inactive orders refresh nothing; the order id comes from state, so it must
        // be set.
        if (isCurrentRequest(requestId)) {
            val orderDetails = detailExtended
            if (orderDetails.order.isActive) {
                val s = state.value.orderId!!
                viewModelScope.launch(
                    Dispatchers.IO,
                    block = RefreshDetailsJob(this, requestId, s, updateLastSuccessfulOpenTime)
                )
            }
        }
    }

    /**
     * Reads `dd.MM.yyyy` as the start of that day in the device's zone. Blank text or text that
     * does not match the pattern returns the current time, so callers always get a value.
     */
    fun parseDateToMillis(dateStr: String): Long {
        val localDate: LocalDate
        if (dateStr.isBlank()) {
            // A blank string never reaches the parser.
            return Date().time
        }
        try {
            localDate = LocalDate.parse(
                dateStr,
                DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())
            )
            return localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } catch (e2: DateTimeParseException) {
            return Date().time
        }
    }

    /**
     * A new delivery date or interval was saved (the change dialog's result): the order is
     * loaded again to show it.
     */
    fun onChangeStatusOrderSuccessListener() = onAction(Retry)

    /**
     * The cancel dialog's result: the order is loaded again to show its state after the cancel.
     * Cancelling itself (with a reason) is the cancel screen's part.
     */
    fun cancelOrder(params: CancelOrderParams) = onAction(Retry)

    /**
     * The courier dialog asked to track the courier of the order [orderId]: the order is loaded
     * again, so its courier row shows whether tracking is available. The courier map is the
     * tracking screen's part.
     */
    fun checkingReadyForGettingCoordinates(orderId: String) = onAction(Retry)

    /** An interval change of the load [openedAt] was sent: the change button shows its progress. */
    fun onTimeSlotRequestStarted(openedAt: Long) {
        // Only the latest load shows the loader.
        if (isCurrentRequest(openedAt)) updateState { copy(showEditButtonLoader = true) }
    }

    /** The interval change of the load [openedAt] has ended: the change button's progress stops. */
    fun onTimeSlotRequestFinished(openedAt: Long) {
        // No id check here, so a finish from any load hides the loader.
        updateState { copy(showEditButtonLoader = false) }
    }

    /** The interval of the order [orderId] was changed (the load [openedAt]): the order is loaded again. */
    fun onTimeSlotChanged(openedAt: Long, orderId: String, result: Unit) {
        // Passes `requestId`, which equals `openedAt` once the check has passed.
        if (isCurrentRequest(openedAt)) loadOrderDetails(orderId, requestId, true, true)
    }

    /** The interval change of the load [openedAt] failed: a snackbar shows the error. */
    fun onTimeSlotChangeFailed(openedAt: Long, error: Throwable) {
        // Failures from a superseded load are dropped without a snackbar.
        if (isCurrentRequest(openedAt)) viewModelScope.launch { ErrorSnackbarCoroutine(0, this@OrderDetailViewModel, error).run() }
    }
}

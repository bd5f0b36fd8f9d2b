package orderdetail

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
import common.CommonMappers
import contactevents.CallPhoneEvent
import contactevents.SupportEvent
import app.orderdetail.CourierCallService
import order.detail.model.OrderDetailExtended
import events.SendEventJob
import logging.LogErrorConsumer
import lookup.ParcelLookupJob
import app.coroutines.CoroutineFactory
import app.layout.PromoRepository
import remote.OrdersRemoteSource
import remote.RemoteDefaults
import orders.detail.DepartmentRepository
import orders.detail.OrderInfoRepository
import returns.ReturnAnalytics
import app.device.SchedulersKt
import app.device.StringResolver
import rxutils.applyCompletableSchedulers
import rxutils.applyObservableSchedulers
import rxutils.applySchedulers
import rxutils.disposeSafely

import ru.lanlalix.domain.entity.order.OrderType
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.order.model.dto.request.EditOrderDetailsRequestDto
import ru.lanlalix.features.order.model.dto.request.SaveCallFeedbackDto

/**
 * ViewModel for the order detail screen. Actions arrive through onAction, and requestId lets loads
 * that finish late be told apart from the current one.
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
     * Subscription to changeOrder.changes. It is kept outside disposables, so resubscribe replaces
     * it and onCleared disposes it by hand.
     */
    var task: Disposable? = null
    var isPaymentEnabled = true

    // Incremented on every order load; results of older requests are ignored.
    var requestId: Long = 0

    /**
     * RenameOrder, SendCallFeedback, RateOrder, RateService, BannerClick and setFavorite read this
     * directly and throw if no order has been loaded yet. Refresh and ShowRoute check
     * isInitialized first.
     */
    lateinit var detailExtended: OrderDetailExtended
    var availableOperations: AvailableOperations = AvailableOperations.EMPTY

    override fun onCleared() {
        // Disposed before super.onCleared because this subscription is not part of disposables.
        disposeSafely(task)
        super.onCleared()
    }

    /**
     * Each branch returns after handling its action. An action that matches no branch and is not
     * BannerClick throws NoWhenBranchMatchedException.
     */
    fun onAction(action: OrderAction) {
        if (action == Reload) {
            viewModelScope.launch(Dispatchers.Main, block = OrderDetailJob(this, 6))
            return
        }
        if (action == Refresh) {
            // Refresh does nothing unless details are loaded and the operations cache for this
            // order has expired.
            if (this::detailExtended.isInitialized) {
                val s2 = state.value.orderId!!
                if (orderInfoRepository.isOperationsCacheExpired(s2)) {
                    val isImportant = state.value.isImportant
                    // The current requestId is passed so refreshDetails accepts it. isImportant
                    // becomes updateLastSuccessfulOpenTime.
                    refreshDetails(requestId, isImportant)
                    return
                }
            }
            return
        }
        if (action == Retry) {
            val s3 = state.value.orderId!!
            // Retry keeps the current requestId instead of incrementing it, so it stays current
            // and its result is accepted.
            loadOrderDetails(s3, requestId, true, true)
            return
        }
        if (action is RenameOrder) {
            val name = action.name
            val type = detailExtended.order.type
            // This when covers every OrderType, so adding a type breaks compilation here until it
            // is mapped.
            val str = when (type) {
                OrderType.RECIPIENT -> "recipient"
                OrderType.SENDER -> "sender"
                OrderType.BOTH -> "both"
            }
            analyticsSource.analytics.logEvent("New_name_add", mapOf("answer" to str))
            resubscribe()
            val s = state.value.orderId!!
            val request = applySchedulers(
                (departmentRepository.remote as OrdersRemoteSource).api.editOrderDetails(s, EditOrderDetailsRequestDto(name)),
                schedulers
            )
            val single = ho.a_2(2, request, CommonMappers(27))
            disposables.add(single.subscribe(OrderDetailConsumer(this, 9), OrderDetailConsumer(this, 10)))
            return
        }
        if (action == RequestChange) {
            val s = state.value.orderId!!
            val request = applySchedulers(changeOrder.remote.api.requestChange(s), schedulers)
            val withLoading = ho.b_2(request, OrderDetailConsumer(this, 0), 1)
            val single = ho.a_2(1, withLoading, OrderDetailCallback(this, 0))
            disposables.add(single.subscribe(OrderDetailConsumer(this, 1), OrderDetailConsumer(this, 2)))
            return
        }
        if (action == PayOrder) {
            analyticsSource.payAnalytics.analytics.logEvent("pay_btn_tap", mapOf("type" to "order"))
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
            // This writes false under the order id in preferences and in detailExtended, as
            // setFavorite(false) does, but launches no FavoriteJob.
            detailExtended = detailExtended.copyWith(false)
            val s = state.value.orderId!!
            orderInfoRepository.storage.preferences.edit().putBoolean(s, false).apply()
            val feedbackOrderId = state.value.orderId!!
            val completable = applyCompletableSchedulers(
                (departmentRepository.remote as OrdersRemoteSource).api.saveCallFeedback(feedbackOrderId, SaveCallFeedbackDto(answer)),
                schedulers
            )
            disposables.add(completable.subscribe(OrderDetailCallback(this, 1), ErrorHandlers.feedbackError))
            return
        }
        // ReturnCard and ReturnCardConfirm both run returnCard, so they behave the same.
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
            // The id is captured before the job starts, so RateJob can tell whether a newer load
            // began while it ran.
            val currentRequestId = requestId
            val number = detailExtended.order.number
            analyticsSource.analytics.logEvent("Rate_tap_star_result", mapOf(Pair("Rating", rating)))
            resubscribe()
            viewModelScope.launch(Dispatchers.IO, block = RateJob(this, number, rating, currentRequestId, 0))
            return
        }
        if (action is RateService) {
            val rating = action.rating
            val currentRequestId = requestId
            val number = detailExtended.order.number
            analyticsSource.analytics.logEvent("Rate_tap_star_result", mapOf(Pair("Rating", rating)))
            resubscribe()
            viewModelScope.launch(Dispatchers.IO, block = RateJob(this, number, rating, currentRequestId, 1))
            return
        }
        if (action == OpenHelp) {
            viewModelScope.launch(block = OrderDetailJob(this, 17))
            return
        }
        if (action is SelectOption) {
            viewModelScope.launch(block = ActionJob(this, action, 0))
            return
        }
        if (action == CancelChange) {
            val s = state.value.orderId!!
            val request = applySchedulers(changeOrder.remote.api.cancelChange(s).a(RemoteDefaults.SUCCESS), schedulers)
            val withLoading = ho.b_2(request, OrderDetailConsumer(this, 6), 1)
            val single = ho.a_2(1, withLoading, OrderDetailCallback(this, 2))
            disposables.add(single.subscribe(OrderDetailConsumer(this, 7), OrderDetailConsumer(this, 8)))
            return
        }
        if (action == ChangeOrderClick) {
            resubscribe()
            analyticsSource.analytics.logEvent("Change_order")
            viewModelScope.launch(block = OrderDetailJob(this, 5))
            return
        }
        if (action == LoadDepartment) {
            val s = state.value.orderId!!
            val request = applySchedulers(departmentRepository.loadDepartment(s), schedulers)
            val withLoading = ho.b_2(request, OrderDetailConsumer(this, 3), 1)
            val single = ho.a_2(1, withLoading, OrderDetailCallback(this, 3))
            disposables.add(single.subscribe(OrderDetailConsumer(this, 4), OrderDetailConsumer(this, 5)))
            return
        }
        if (action == OpenInfo) {
            viewModelScope.launch(Dispatchers.Main, block = OrderDetailJob(this, 7))
            return
        }
        if (action is LoadOrder) {
            // The id is incremented before any job launches, so every job still holding an older
            // id fails isCurrentRequest.
            val newRequestId = ++requestId
            viewModelScope.launch(block = ActionJob(this, action, 1))
            val parcelNumber = action.parcelNumber
            // A parcel number takes precedence over an order number. With neither, the action
            // falls back to Reload.
            if (parcelNumber != null) {
                viewModelScope.launch(Dispatchers.IO, block = ParcelLookupJob(this, newRequestId, parcelNumber))
                return
            }
            val orderNumber = action.orderNumber
            if (orderNumber == null) {
                // requestId has already been incremented, so results from the previous load are
                // ignored.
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
        if (action == AddToCalendar) {
            analyticsSource.analytics.logEvent("Calendar_reminder")
            // AddToCalendar only logs an event.
            return
        }
        // BannerClick is handled after all other checks, and any other unmatched action ends up
        // here.
        if (action != BannerClick) {
            throw NoWhenBranchMatchedException()
        }
        // Archived orders log the archive event whatever their type. A BOTH order that is not
        // archived logs nothing.
        if (detailExtended.order.isArchived) {
            analytics.logEvent("tap_banner_archive")
            return
        }
        when (detailExtended.order.type) {
            OrderType.RECIPIENT -> analytics.logEvent("tap_banner_delivery")
            OrderType.SENDER -> analytics.logEvent("tap_banner_sending")
            OrderType.BOTH -> Unit
        }
    }

    fun returnCard() {
        val returnAnalytics = analyticsSource.returnAnalytics as ReturnAnalytics
        // isPending is cleared before the event is logged and the job launched.
        returnAnalytics.isPending = false
        returnAnalytics.analytics.logEvent("Return_tap_card")
        viewModelScope.launch(block = OrderDetailJob(this, 19))
        resubscribe()
    }

    /**
     * The previous subscription is disposed first, so at most one subscription to changes is ever
     * active.
     */
    fun resubscribe() {
        disposeSafely(task)
        task = applyObservableSchedulers(changeOrder.changes, schedulers)
            .subscribe(OrderDetailConsumer(this, 11), LogErrorConsumer(Timber.Forest, 20))
    }

    /**
     * The value is persisted under the order id, then detailExtended is updated, then FavoriteJob
     * is launched. This throws if details are not loaded.
     */
    fun setFavorite(isFavorite: Boolean) {
        val s = state.value.orderId!!
        orderInfoRepository.storage.preferences.edit().putBoolean(s, isFavorite).apply()
        detailExtended = detailExtended.copyWith(isFavorite)
        viewModelScope.launch(block = FavoriteJob(this, isFavorite, 0))
    }

    fun isCurrentRequest(thisRequestId: Long): Boolean = thisRequestId == requestId

    /**
     * Runs on IO. The defaults update the last open time and mark the load as not a retry.
     */
    fun loadOrderDetails(
        orderId: String,
        requestId: Long,
        updateLastSuccessfulOpenTime: Boolean = true,
        isRetry: Boolean = false
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = LoadDetailsJob(this, requestId, isRetry, orderId, updateLastSuccessfulOpenTime)
        )
    }

    /**
     * No-op unless requestId is still current and the loaded order is archivable.
     */
    fun refreshDetails(requestId: Long, updateLastSuccessfulOpenTime: Boolean) {
        if (isCurrentRequest(requestId)) {
            val orderDetails = detailExtended
            if (orderDetails.order.isArchivable()) {
                val s = state.value.orderId!!
                viewModelScope.launch(
                    Dispatchers.IO,
                    block = RefreshDetailsJob(this, requestId, s, updateLastSuccessfulOpenTime)
                )
            }
        }
    }

    /**
     * A blank or unparsable string returns the current time, so this never throws
     * DateTimeParseException. The pattern needs two-digit day and month, so a one-digit day falls
     * back to now. A parsed date gives local midnight in the system zone. In UTC that equals days
     * since the epoch × 86,400,000.
     */
    fun parseDateToMillis(dateStr: String): Long {
        val localDate: LocalDate
        if (dateStr.isBlank()) {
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
}

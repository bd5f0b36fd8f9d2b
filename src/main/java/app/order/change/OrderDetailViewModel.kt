package app.order.change

import analytics.logEvent
import analytics.order.OrderAnalytics
import androidx.lifecycle.viewModelScope
import base.OrderDetailState
import app.coroutine3.CoroutineBody
import app.device.SchedulersKt
import app.device.StringResolver
import app.flow.ProfileLoadCoroutine
import app.order.detail.OrderDetailItemsBuilder
import app.orders.ChangeOrderInteractor
import app.orders.OrdersListStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LoggingConsumer
import order.detail.model.OrderDetailExtendedTwo
import orders.detail.DepartmentRepository
import orders.detail.OrderDetailTransforms
import orders.detail.OrderInfoRepository
import orders.remote.OrderDetailRemoteSource
import orders.remote.OrderDetailResponseMapper
import orders.store.OrderStoreEvent
import orders.store.orderKeyOf
import profile.Profile
import reactive.applyMaybeSchedulers
import reactive.applyObservableSchedulers
import reactive.applySingleSchedulers
import reactive.disposeQuietly
import routing.RouteSource
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import session.logout.SessionManager
import util.isTrue

/**
 * One order's detail screen; local edits rebuild items from detailExtended and
 * availableOperations.
 */
class OrderDetailViewModel : OrderDetailState<OrderDetailTwoState> {
    /**
     * Set once a detail loads; readers must check isInitialized or run only after that.
     */
    lateinit var detailExtended: OrderDetailExtendedTwo

    var pendingOrderId: String? = null
    var pendingSubscription: bo.g_2? = null
    var availableOperations: AvailableOperations
    val repository: DepartmentRepository
    val requestFactory: ChangeOrderInteractor
    val detailGateway: OrdersListStore
    val listBuilder: OrderDetailItemsBuilder
    val stateHolder: SessionManager
    val analytics: OrderAnalytics
    val validator: OrderInfoRepository
    val scheduler: SchedulersKt
    val eventSink: StringResolver
    val sessionStore: RouteSource

    constructor(
        repository: DepartmentRepository,
        scheduler: SchedulersKt,
        listBuilder: OrderDetailItemsBuilder,
        eventSink: StringResolver,
        analytics: OrderAnalytics,
        requestFactory: ChangeOrderInteractor,
        validator: OrderInfoRepository,
        detailGateway: OrdersListStore,
        sessionStore: RouteSource,
        stateHolder: SessionManager
    ) : super(
        OrderDetailTwoState(emptyList(), false, "", false, false, false, emptyList(), null, null, false, null, false)
    )
    {
        this.repository = repository
        this.scheduler = scheduler
        this.listBuilder = listBuilder
        this.eventSink = eventSink
        this.analytics = analytics
        this.requestFactory = requestFactory
        this.validator = validator
        this.detailGateway = detailGateway
        this.sessionStore = sessionStore
        this.stateHolder = stateHolder
        // Starts as EMPTY; item rebuilds use whatever value is current when they run.
        availableOperations = AvailableOperations.EMPTY
    }

    fun refreshOrder(force: Boolean) {
        // Needs a selected order; the !! throws if state has no order id yet.
        val orderId = state.value.orderId!!
        viewModelScope.launch(Dispatchers.IO, block = ReloadOrderTask(this, orderId, force, null))
    }

    fun loadOrder(orderId: String, clearCache: Boolean = true, showNotification: Boolean = false) {
        // Assumes the remote source; any other data source type makes this cast throw.
        val detailSource = validator.dataSource as OrderDetailRemoteSource
        val detail = detailSource.api.getOrderDetail(orderId)
            .a(OrderDetailResponseMapper(detailSource))
            .a(OrderDetailTransforms.resultMapper)
            .a(OrderDetailConsumer(this, 3))
            .applyObservableSchedulers(scheduler)
        // showNotification picks which job mode 0 launches on subscription.
        val subscribed = ho.b_2(detail, OrderChangeConsumer(showNotification, this), 1)
        val callback = OrderDetailCallback(this, 5)
        val source: vn.m_2 = ho.a_2(1, subscribed, callback)
        // clearCache becomes refresh, so with the default true, loading the items also triggers
        // refreshOrder.
        val listConsumer = OrderChangeConsumer(this, clearCache)
        val errorConsumer = OrderDetailConsumer(this, 4)
        val observer = bo.c_2(1, listConsumer, errorConsumer)
        source.b(observer)
        disposables.a(observer)
    }

    fun onAction(action: OrderChangeAction) {
        val noOp = ao.d_2.d
        // Singleton actions are matched by equality, data-carrying ones by type.
        if (action == ActionOption.Close) {
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, null, 10))
        } else if (action == ActionOption.RefreshIfExpired) {
            // Skipped until the first detail has loaded, because detailExtended is lateinit.
            if (::detailExtended.isInitialized &&
                validator.isOperationsCacheExpired(state.value.orderId!!)
            ) {
                // editImmediately doubles as the force flag, as in OrderChangeConsumer.
                refreshOrder(state.value.editImmediately)
            }
        } else if (action == ActionOption.Reload) {
            // Same as selecting the order except that showNotification is true.
            loadOrder(state.value.orderId!!, true, true)
        } else if (action == ActionOption.OpenOperations) {
            // Without a loaded detail there is nothing to show, so the action is ignored.
            if (::detailExtended.isInitialized) {
                viewModelScope.launch(block = OrderDetailSuspendLambda(this, null, 11))
            }
        } else if (action is FlagAction) {
            viewModelScope.launch {
                updateState(StateUpdateLambda(action, null, 0))
            }
        } else if (action == ActionOption.ChangeOrder) {
            // Drops any earlier change subscription so only one listens; onCleared disposes the
            // latest.
            pendingSubscription.disposeQuietly()
            val changes = requestFactory.changeSubject.applyMaybeSchedulers(scheduler)
            pendingSubscription = changes.f(OrderDetailConsumer(this, 16), LoggingConsumer(timber.log.Timber.Forest, 21))
            logEvent(analytics.tracker, "Change_order")
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, null, 5))
        } else if (action == ActionOption.LoadDepartments) {
            val orderId = state.value.orderId!!
            val departments = repository.loadDepartments(orderId).applyObservableSchedulers(scheduler)
            val subscribed = ho.b_2(departments, OrderDetailConsumer(this, 0), 1)
            val callback = OrderDetailCallback(this, 4)
            val source: vn.m_2 = ho.a_2(1, subscribed, callback)
            val observer = bo.c_2(1, OrderDetailConsumer(this, 1), OrderDetailConsumer(this, 2))
            source.b(observer)
            disposables.a(observer)
        } else if (action is OrderSelectedAction) {
            pendingOrderId = action.orderId
            viewModelScope.launch {
                updateState(StateUpdateLambda(action, null, 1))
            }
            loadOrder(action.orderId)
        } else if (action == ActionOption.OpenInstructions) {
            val orderId = state.value.orderId!!
            // Order ids must be numeric; toLong throws NumberFormatException otherwise.
            val event = detailGateway.handleEvent(OrderStoreEvent, orderKeyOf(orderId.toLong()))
            val completable = co.g_2(event, noOp, noOp, OrderDetailCallback(this, 0))
                .applySingleSchedulers(scheduler)
            val observer = bo.c_2(0, OrderDetailConsumer(this, 5), OrderDetailCallback(this, 1))
            completable.a(observer)
            disposables.a(observer)
        } else if (action == ActionOption.OpenAboutUs) {
            val orderId = state.value.orderId!!
            // Same key as OpenInstructions, so a non-numeric id throws here too.
            val event = detailGateway.handleEvent(OrderStoreEvent, orderKeyOf(orderId.toLong()))
            val completable = co.g_2(event, noOp, noOp, OrderDetailCallback(this, 2))
                .applySingleSchedulers(scheduler)
            val observer = bo.c_2(0, OrderDetailConsumer(this, 6), OrderDetailCallback(this, 3))
            completable.a(observer)
            disposables.a(observer)
        } else if (action is ConsigneeNameAction) {
            // The screen shows the new name before the server answers; this throws if
            // detailExtended is not yet loaded.
            viewModelScope.launch {
                val profile = stateHolder.profileStore.currentUser.value as Profile?
                val needSign = !isTrue(profile?.needSignAgreement)
                val orderDetail = detailExtended.order
                val consigneeName = action.name
                val order = orderDetail.copy(consigneeName = consigneeName)
                detailExtended = OrderDetailExtendedTwo(order)
                val items = listBuilder.buildItems(detailExtended, availableOperations, needSign)
                updateState(OrderItemsUpdateLambda(this@OrderDetailViewModel, items, null, 0))
            }
            val name = action.name
            logEvent(analytics.tracker, "change_consignee")
            val orderId = state.value.orderId!!
            // changeOrder takes one positional slot per field: name is the 7th argument, contact
            // the 8th, phone the 9th.
            val request = requestFactory.changeOrder(
                orderId,
                null, null, null, null, null,
                name,
                null,
                null
            ).applyObservableSchedulers(scheduler)
            val subscribed = ho.b_2(request, OrderDetailConsumer(this, 7), 1)
            val callback = OrderDetailCallback(this, 6)
            val source: vn.m_2 = ho.a_2(1, subscribed, callback)
            val observer = bo.c_2(1, OrderDetailConsumer(this, 8), OrderDetailConsumer(this, 9))
            source.b(observer)
            disposables.a(observer)
        } else if (action == ActionOption.ShowInfo) {
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, null, 6))
        } else if (action == ActionOption.ShowHistory) {
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, null, 7))
        } else if (action == ActionOption.OpenProfile) {
            viewModelScope.launch(block = ProfileLoadCoroutine(this@OrderDetailViewModel, null, 1))
        } else if (action == ActionOption.ShowHelp) {
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, null, 8))
        } else if (action == ActionOption.ShowContacts) {
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, null, 9))
        } else if (action is ConsigneeContactAction) {
            // Local update first, as with the name; fails the same way before any detail loads.
            viewModelScope.launch {
                val profile = stateHolder.profileStore.currentUser.value as Profile?
                val needSign = !isTrue(profile?.needSignAgreement)
                val order = detailExtended.order
                val consigneeContact = action.contact
                val newOrder = order.copy(consigneeContact = consigneeContact)
                detailExtended = OrderDetailExtendedTwo(newOrder)
                val orderItems = listBuilder.buildItems(detailExtended, availableOperations, needSign)
                updateState(OrderItemsUpdateLambda(this@OrderDetailViewModel, orderItems, null, 1))
            }
            val contact = action.contact
            logEvent(analytics.tracker, "change_consignee_contact")
            val orderId = state.value.orderId!!
            // Contact sits in the 8th slot, after orderId and six nulls.
            val request = requestFactory.changeOrder(
                orderId,
                null, null, null, null, null, null,
                contact,
                null
            ).applyObservableSchedulers(scheduler)
            val subscribed = ho.b_2(request, OrderDetailConsumer(this, 10), 1)
            val callback = OrderDetailCallback(this, 7)
            val source: vn.m_2 = ho.a_2(1, subscribed, callback)
            val observer = bo.c_2(1, OrderDetailConsumer(this, 11), OrderDetailConsumer(this, 12))
            source.b(observer)
            disposables.a(observer)
        } else if (action is ConsigneePhoneAction) {
            // Local update first, as with name and contact.
            viewModelScope.launch {
                val profile = stateHolder.profileStore.currentUser.value as Profile?
                val needSign = !isTrue(profile?.needSignAgreement)
                val order = detailExtended.order
                val consigneeTel = action.phone
                val newOrder = order.copy(consigneePhone = consigneeTel)
                detailExtended = OrderDetailExtendedTwo(newOrder)
                val orderItems = listBuilder.buildItems(detailExtended, availableOperations, needSign)
                updateState(OrderItemsUpdateLambda(this@OrderDetailViewModel, orderItems, null, 2))
            }
            val phone = action.phone
            val orderId = state.value.orderId!!
            // Phone sits in the 9th and last slot.
            val request = requestFactory.changeOrder(
                orderId,
                null, null, null, null, null, null, null,
                phone
            ).applyObservableSchedulers(scheduler)
            val subscribed = ho.b_2(request, OrderDetailConsumer(this, 13), 1)
            val callback = OrderDetailCallback(this, 8)
            val source: vn.m_2 = ho.a_2(1, subscribed, callback)
            val observer = bo.c_2(1, OrderDetailConsumer(this, 14), OrderDetailConsumer(this, 15))
            source.b(observer)
            disposables.a(observer)
        }
    }

    fun showMessage(event: String) {
        viewModelScope.launch(block = CoroutineBody(this, event, null, 26))
    }

    override fun onCleared() {
        // pendingSubscription is held outside disposables, so it has to be released here.
        pendingSubscription.disposeQuietly()
        super.onCleared()
    }
}

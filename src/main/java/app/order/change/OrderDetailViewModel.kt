/*
 * Holds the order detail screen's state and turns each OrderChangeAction into state updates, view
 * effects or RxJava requests. Selecting an order stores its id in the state and loads the detail.
 * That load keeps the mapped order in detailExtended, builds its rows with OrderDetailItemsBuilder
 * and, through OrderChangeConsumer, stores them and may start a forced reload. Later actions read
 * orderId and detailExtended, so those need an order to be selected and loaded first. Rx
 * subscriptions go into disposables, except the change listener, which is kept in
 * pendingSubscription and disposed on its own.
 */
package app.order.change

import analytics.AnalyticsHub.Companion.logEvent
import tracking.TrackingInteractor as OrderAnalytics
import androidx.lifecycle.viewModelScope
import base.OrderDetailState
import app.device.SchedulersKt
import app.device.StringResolver
import app.order.detail.OrderDetailItemsBuilder
import app.orders.ChangeOrderInteractor
import app.orders.OrdersListStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogErrorConsumer as LoggingConsumer
import order.detail.model.OrderDetailExtended2 as OrderDetailExtendedTwo
import orders.detail.DepartmentRepository
import orders.detail.OrderDetailMapper as OrderDetailTransforms
import orders.detail.OrderInfoRepository
import app.departments.usecase.OrderDetailRepository as OrderDetailRemoteSource
import app.departments.usecase.OrderDetailMapper as OrderDetailResponseMapper
import archive.MoveToArchiveEvent
import archive.RestoreFromArchiveEvent
import departments2.Department
import app.order.event.DepartmentSelected
import profile.Profile
import app.rx.applySchedulers as applyMaybeSchedulers
import app.rx.applySchedulers as applyObservableSchedulers
import app.rx.applySchedulers as applySingleSchedulers
import extensions.disposeSafely as disposeQuietly
import extensions.orFalse
import message.MessageData
import snackbar.SnackbarType
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import session.logout.SessionManager
import ru.lanlalix.recipient.R

class OrderDetailViewModel : OrderDetailState<OrderDetailTwoState> {
    /**
     * Set by each successful detail load and replaced by each consignee edit. optionB and optionD
     * check isInitialized before using it.
     */
    lateinit var detailExtended: OrderDetailExtendedTwo

    var pendingOrderId: String? = null
    /**
     * The listener on the change subject. It is kept apart from disposables so that optionE can
     * drop the old one before subscribing again, and it is disposed in onCleared.
     */
    var pendingSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Starts as EMPTY and is what every buildItems call here passes as the known operations.
     */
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

    /**
     * The screen starts with no rows, an empty title, every flag false and no order id, number or
     * archive status.
     */
    constructor(
        repository: DepartmentRepository,
        scheduler: SchedulersKt,
        listBuilder: OrderDetailItemsBuilder,
        eventSink: StringResolver,
        analytics: OrderAnalytics,
        requestFactory: ChangeOrderInteractor,
        validator: OrderInfoRepository,
        detailGateway: OrdersListStore,
        stateHolder: SessionManager
    ) : super(
        OrderDetailTwoState(emptyList(), false, toolbarTitle = "", showLoading = false, showRefreshing = false, showNoConnection = false, intervals = emptyList(), orderId = null, orderNumber = null, editImmediately = false, isArchived = null, signAgreementDialog = false)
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
        this.stateHolder = stateHolder
        availableOperations = AvailableOperations.EMPTY
    }

    /**
     * Runs ReloadOrderTask on the IO dispatcher for the order in the state, so orderId must
     * already be set or the !! throws. The callers here pass editImmediately as force.
     */
    fun refreshOrder(force: Boolean) {
        val orderId = state.value.orderId!!
        viewModelScope.launch(Dispatchers.IO, block = ReloadOrderTask(this, orderId, force))
    }

    /**
     * Example: loadOrder(id) with defaults gives the subscribe consumer false, which launches code
     * 2, and gives the list consumer true, which stores the rows and then calls refreshOrder.
     * optionC passes showNotification true, so code 3 runs instead.
     */
    fun loadOrder(orderId: String, clearCache: Boolean = true, showNotification: Boolean = false) {
        // The cast throws unless orderApi is an OrderDetailRemoteSource, whose apiService makes
        // the request.
        val detailSource = validator.orderApi as OrderDetailRemoteSource
        val detail = detailSource.apiService.getScreenTwo(orderId)
            .map(OrderDetailResponseMapper(detailSource))
            .map(OrderDetailTransforms)
            .map {
                // The order is kept for the later actions; the top bar shows its track and whether
                // it is archived, and its rows are built with the operations known now (the
                // agreement counts as signed unless the profile says it still needs signing).
                detailExtended = it as OrderDetailExtendedTwo
                updateState { copy(toolbarTitle = detailExtended.order.orderNum, isArchived = detailExtended.order.isArchived) }
                listBuilder.buildItems(detailExtended, availableOperations, !stateHolder.profile.value?.needSignAgreement.orFalse())
            }
            .applyObservableSchedulers(scheduler)
        // This mode 0 consumer gets showNotification, so that flag only picks which coroutine runs
        // on subscribe.
        val subscribed = detail.doOnSubscribe(OrderChangeConsumer(showNotification, this))
        // The load's progress goes when it ends, unless the screen opened to change the order.
        val source = subscribed.doFinally {
            if (!state.value.editImmediately) viewModelScope.launch(block = OrderDetailSuspendLambda(this, 4))
        }
        // This mode 1 consumer gets clearCache, which decides whether a forced reload follows the
        // new rows.
        val listConsumer = OrderChangeConsumer(this, clearCache)
        // Errors, including any thrown in the map steps, go to ErrorSnackbarSuspendLambda instead
        // of the consumer.
        val observer = source.subscribe(listConsumer) { viewModelScope.launch(block = ErrorSnackbarSuspendLambda(this, it, 0)) }
        disposables.add(observer)
    }

    /**
     * Compares the action with each ActionOption by equality and checks the class-based actions by
     * type. The first match runs, and an action that matches none does nothing.
     */
    fun onAction(action: OrderChangeAction) {
        if (action == ActionOption.optionA) { // Close: back
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, 10))
        } else if (action == ActionOption.optionB) { // RefreshIfExpired: online again
            // Reloads only once a detail is loaded and the operations cache for this order has
            // expired, forcing it when the screen opened to edit.
            if (::detailExtended.isInitialized &&
                validator.isOperationsCacheExpired(state.value.orderId!!)
            ) {
                refreshOrder(state.value.editImmediately)
            }
        } else if (action == ActionOption.optionC) { // Reload: pull to refresh
            // Both flags are true, so code 3 runs on subscribe and refreshOrder follows the new
            // rows.
            loadOrder(state.value.orderId!!, true, true)
        } else if (action == ActionOption.optionD) { // OpenOperations: the address on the map
            if (::detailExtended.isInitialized) {
                viewModelScope.launch(block = OrderDetailSuspendLambda(this, 11))
            }
        } else if (action is FlagAction) {
            viewModelScope.launch {
                updateState { copy(showNoConnection = action.flag) }
            }
        } else if (action == ActionOption.optionE) { // ChangeOrder: change the address
            // Drops any earlier listener, so repeated optionE actions leave only one subscribed.
            pendingSubscription.disposeQuietly()
            // Each emission reruns onAction with optionC, which is a full reload with
            // showNotification true. Errors are only logged.
            val changes = requestFactory.changeSubject.applyMaybeSchedulers(scheduler)
            // A change saved elsewhere (the change screen) loads the order again.
            pendingSubscription = changes.subscribe({ onAction(ActionOption.optionC) }, LoggingConsumer(timber.log.Timber.Forest, 21))
            logEvent(analytics.analytics, "Change_order")
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, 5))
        } else if (action == ActionOption.optionF) { // LoadDepartments: the pickup point
            val orderId = state.value.orderId!!
            // Codes 0 and 1 bracket the request. Each emitted item is cast to Department, which
            // throws on any other type.
            val departments = repository.loadDepartments(orderId).applyObservableSchedulers(scheduler)
            val subscribed = departments.doOnSubscribe { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 0)) }
            val source = subscribed.doFinally { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 1)) }
            // The order's pickup point opens on its detail screen.
            val observer = source.subscribe({ department ->
                department as Department
                // The navigation effect carries the department's code and name.
                viewModelScope.launch { sendEffect(NavigationEvent(DepartmentSelected(department.code, department.name))) }
            }) { viewModelScope.launch(block = ErrorSnackbarSuspendLambda(this, it, 0)) }
            disposables.add(observer)
        } else if (action is OrderSelectedAction) {
            pendingOrderId = action.orderId
            viewModelScope.launch {
                // The id and the reset flag go into the state in a coroutine. loadOrder gets the
                // id directly, so the request does not depend on when that update runs.
                updateState { copy(orderId = action.orderId, editImmediately = action.reset) }
            }
            loadOrder(action.orderId)
        } else if (action == ActionOption.optionG) { // OpenInstructions: out of the archive
            val orderId = state.value.orderId!!
            // toLong throws for an id that is not a whole number. The event is sent for a
            // one-element list holding this order.
            val event = detailGateway.handleEvent(RestoreFromArchiveEvent, listOf(orderId.toLong()))
            // As for the departments, codes 0 and 1 bracket the request.
            val completable = event.doOnSubscribe { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 0)) }
                .doFinally { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 1)) }
                .applySingleSchedulers(scheduler)
            // Back from the archive: the order is loaded again and a snackbar says so.
            val observer = completable.subscribe({
                // loadOrder with its defaults rebuilds the rows and then calls refreshOrder, since
                // clearCache defaults to true.
                loadOrder(orderId)
                showMessage(eventSink.resolve(R.string.message_order_removed_from_archive))
            }) { viewModelScope.launch(block = ErrorSnackbarSuspendLambda(this, it, 0)) }
            disposables.add(observer)
        } else if (action == ActionOption.optionH) { // OpenAboutUs: into the archive
            val orderId = state.value.orderId!!
            // The same sequence as optionG, with the move-to-archive event and its own message.
            val event = detailGateway.handleEvent(MoveToArchiveEvent, listOf(orderId.toLong()))
            val completable = event.doOnSubscribe { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 0)) }
                .doFinally { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 1)) }
                .applySingleSchedulers(scheduler)
            val observer = completable.subscribe({
                loadOrder(orderId)
                showMessage(eventSink.resolve(R.string.message_added_to_archive))
            }) { viewModelScope.launch(block = ErrorSnackbarSuspendLambda(this, it, 0)) }
            disposables.add(observer)
        } else if (action is ConsigneeNameAction) {
            // The rows are rebuilt at once from a copy of the loaded order with the new name,
            // without waiting for the server. This reads detailExtended, so a detail must already
            // be loaded.
            viewModelScope.launch {
                val profile = stateHolder.profile.value
                val needSign = !profile?.needSignAgreement.orFalse()
                val orderDetail = detailExtended.order
                val consigneeName = action.name
                val order = orderDetail.copy(consignee = consigneeName)
                detailExtended = OrderDetailExtendedTwo(order)
                val items = listBuilder.buildItems(detailExtended, availableOperations, needSign)
                updateState { copy(uiList = items) }
            }
            val name = action.name
            logEvent(analytics.analytics, "change_consignee")
            val orderId = state.value.orderId!!
            // The name is the seventh argument, after the order id and five nulls. Subscription,
            // end and success launch codes 12, 13 and 14.
            val request = requestFactory.changeOrder(
                orderId,
                null, null, null, null, null,
                name,
                null,
                null
            ).applyObservableSchedulers(scheduler)
            val subscribed = request.doOnSubscribe { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 12)) }
            val source = subscribed.doFinally { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 13)) }
            val observer = source.subscribe({ viewModelScope.launch(block = OrderDetailSuspendLambda(this, 14)) }) {
                viewModelScope.launch(block = ErrorSnackbarSuspendLambda(this, it, 0))
            }
            disposables.add(observer)
        } else if (action == ActionOption.optionI) { // ShowInfo: close the agreement dialog
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, 6))
        } else if (action == ActionOption.optionJ) { // ShowHistory: open the agreement dialog
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, 7))
        } else if (action == ActionOption.optionK) { // OpenProfile: sign the agreement
            // Signing the agreement (the first commit's ProfileLoadCoroutine.loadOrderDetail) is the
            // consignee change's part: no server interface declares it, so nothing is sent.
        } else if (action == ActionOption.optionL) { // ShowHelp: back
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, 8))
        } else if (action == ActionOption.optionM) { // ShowContacts: back
            viewModelScope.launch(block = OrderDetailSuspendLambda(this, 9))
        } else if (action is ConsigneeContactAction) {
            // As for the name, the rows are rebuilt locally at once, here with the new contact.
            viewModelScope.launch {
                val profile = stateHolder.profile.value
                val needSign = !profile?.needSignAgreement.orFalse()
                val order = detailExtended.order
                val consigneeContact = action.contact
                val newOrder = order.copy(consigneeContact = consigneeContact)
                detailExtended = OrderDetailExtendedTwo(newOrder)
                val orderItems = listBuilder.buildItems(detailExtended, availableOperations, needSign)
                updateState { copy(uiList = orderItems) }
            }
            val contact = action.contact
            logEvent(analytics.analytics, "change_consignee_contact")
            val orderId = state.value.orderId!!
            // The contact is the eighth argument. Its request launches codes 15, 16 and 17.
            val request = requestFactory.changeOrder(
                orderId,
                null, null, null, null, null, null,
                contact,
                null
            ).applyObservableSchedulers(scheduler)
            val subscribed = request.doOnSubscribe { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 15)) }
            val source = subscribed.doFinally { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 16)) }
            val observer = source.subscribe({ viewModelScope.launch(block = OrderDetailSuspendLambda(this, 17)) }) {
                viewModelScope.launch(block = ErrorSnackbarSuspendLambda(this, it, 0))
            }
            disposables.add(observer)
        } else if (action is ConsigneePhoneAction) {
            // The same local rebuild as for the name, here with the new phone.
            viewModelScope.launch {
                val profile = stateHolder.profile.value
                val needSign = !profile?.needSignAgreement.orFalse()
                val order = detailExtended.order
                val consigneeTel = action.phone
                val newOrder = order.copy(consigneePhone = consigneeTel)
                detailExtended = OrderDetailExtendedTwo(newOrder)
                val orderItems = listBuilder.buildItems(detailExtended, availableOperations, needSign)
                updateState { copy(uiList = orderItems) }
            }
            val phone = action.phone
            val orderId = state.value.orderId!!
            // The phone is the ninth and last argument. Its request launches codes 18, 19 and 20.
            val request = requestFactory.changeOrder(
                orderId,
                null, null, null, null, null, null, null,
                phone
            ).applyObservableSchedulers(scheduler)
            val subscribed = request.doOnSubscribe { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 18)) }
            val source = subscribed.doFinally { viewModelScope.launch(block = OrderDetailSuspendLambda(this, 19)) }
            val observer = source.subscribe({ viewModelScope.launch(block = OrderDetailSuspendLambda(this, 20)) }) {
                viewModelScope.launch(block = ErrorSnackbarSuspendLambda(this, it, 0))
            }
            disposables.add(observer)
        }
    }

    fun showMessage(event: String) {
        // Wraps the text in a snackbar message with respectBottomView false and sends it as a
        // ShowMessageEvent effect from a coroutine.
        viewModelScope.launch { sendEffect(ShowMessageEvent(MessageData(event, null, SnackbarType.SNACKBAR, respectBottomView = false))) }
    }

    override fun onCleared() {
        // pendingSubscription is not in disposables, so it is disposed here before the base
        // onCleared runs.
        pendingSubscription.disposeQuietly()
        super.onCleared()
    }
}

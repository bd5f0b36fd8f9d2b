package editorder

import app.device.SchedulersKt
import app.device.StringResolver
import app.orders.ChangeOrderInteractor
import app.presentation.BaseViewModel
import app.rx.applySchedulers
import java.util.Date
import kotlinx.coroutines.CancellationException
import message.ErrorDialogData
import orders.detail.OrderInfoRepository
import app.order.address.EditAddressTabsState
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.departments.model.dto.DepartmentDto
import ru.lanlalix.features.departments.model.dto.DepartmentRequest
import ru.lanlalix.features.order.edit.container.EditOrderAddressContainerFragment.AddressEditTab
import ru.lanlalix.features.orderDetail.domain.entity.OrderDetailOne
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import ru.lanlalix.recipient.R
import shipping.ShippingSource
import snackbar.SnackbarType
import ui.text.Provider
import ui.text.ViewState

/**
 * The edit screen's state: the [order] once loaded with the changes it allows ([operations]), the
 * delivery [dates] that it may move to and the [date] picked among them, the pickup [points] that
 * it may move to and the [point] (its code) picked among them, and the [address] picked in the
 * address container. Nothing picked is null.
 */
data class EditOrderViewState(
    val order: OrderDetailOne?,
    val dates: List<Date>,
    val date: Date?,
    val points: List<DepartmentDto>,
    val point: String?,
    val operations: AvailableOperations? = null,
    val address: String? = null,
) : ViewState

/** The event that the edit is over (the change was saved, or there was none): the screen closes. */
object EditOrderDone : Provider

/**
 * The view model of the order's edit screen (EditOrderFragment), which the order detail's change
 * opens: it loads the order, the changes it allows (GET v1/predict/get-available-operations/{id}),
 * the delivery dates it may move to (GET v1/predict/get-delivery-dates/{id}) and the pickup points
 * it may move to (GET v1/predict/get-delivery-departments-codes/{orderId}, then POST
 * v2/predict/get-delivery-departments-by-codes); the address's tap opens the address container,
 * whose pick comes back on [shippingSource]. It keeps the date, point and address picked and, on
 * [save], sends them (POST v1/predict/change-order) and closes the screen with [EditOrderDone].
 */
class EditOrderViewModel(
    private val changeOrder: ChangeOrderInteractor,
    private val orderInfoRepository: OrderInfoRepository,
    private val schedulers: SchedulersKt,
    private val resources: StringResolver,
    shippingSource: ShippingSource,
) : BaseViewModel(EditOrderViewState(null, emptyList(), null, emptyList(), null)) {

    private val current: EditOrderViewState get() = state.value as EditOrderViewState

    init {
        // An address picked in the address container (its my-addresses page) replaces the order's.
        disposables.add(
            shippingSource.subject.subscribe { picked ->
                if (picked is AddressModel) updateState { (it as EditOrderViewState).copy(address = picked.address) }
            }
        )
    }

    /**
     * Loads the order [orderId], the changes it allows, its delivery dates and, if it may move to a
     * pickup point, the points (off the main thread: the screen calls it on IO); no date offered is
     * a snackbar.
     */
    suspend fun loadOrder(orderId: String) {
        loadData(true, null)
        try {
            val order = orderInfoRepository.loadOrderWithStatus(orderId).order
            val operations = orderInfoRepository.getAvailableOperations(orderId, false)
            val dates = changeOrder.api.repository.getDeliveryDates(orderId).blockingGet()
            updateState { (it as EditOrderViewState).copy(order = order, dates = dates, operations = operations) }
            if (operations.canChangeDepartment) loadPoints(orderId)
            if (dates.isEmpty()) {
                emitError(ErrorDialogData(resources.resolve(R.string.no_available_dates), null, SnackbarType.SNACKBAR))
            }
        } catch (e: CancellationException) {
            // The screen's scope ended: nothing to show.
            throw e
        } catch (e: Exception) {
            e.showError(resources, SnackbarType.SNACKBAR)
        } finally {
            loadData(false, null)
        }
    }

    /** Picks the delivery [date] that [save] sends. */
    fun onDateClick(date: Date) = updateState { (it as EditOrderViewState).copy(date = date) }

    /** Picks the pickup point of [code] that [save] sends. */
    fun onPointClick(code: String) = updateState { (it as EditOrderViewState).copy(point = code) }

    /**
     * The address's tap: if the order's address may change, opens the address container on the
     * user's saved addresses (the screen offers the pickup points itself).
     */
    fun onAddressClick() {
        val orderId = current.order?.id ?: return
        if (current.operations?.canChangeAddress == true) sendEvent(EditAddressTabsState(orderId, arrayOf(AddressEditTab.ADDRESS)))
    }

    /** Loads the pickup points that the order [orderId] may move to, which the screen offers. */
    private fun loadPoints(orderId: String) {
        val departments = changeOrder.api
        disposables.add(
            departments.repository.getDeliveryDepartmentsCodes(orderId)
                .flatMap { departments.repository.getDeliveryDepartmentsByCodes(DepartmentRequest(departments.filterMapper.formatNow(), null, it.codes)) }
                .applySchedulers(schedulers)
                .doOnSubscribe { loadData(true, null) }
                .doFinally { loadData(false, null) }
                .subscribe({ points -> updateState { (it as EditOrderViewState).copy(points = points) } }, { it.showError(resources, SnackbarType.SNACKBAR) })
        )
    }

    /** Sends the picked date, pickup point and address; with none picked the order stays as it is. */
    fun save() {
        val screen = current
        val order = screen.order ?: return
        if (screen.date == null && screen.point == null && screen.address == null) return sendEvent(EditOrderDone)
        disposables.add(
            changeOrder.changeOrder(order.id, screen.date, null, screen.point, screen.address, null, null, null, null)
                .applySchedulers(schedulers)
                .doOnSubscribe { loadData(true, null) }
                .doFinally { loadData(false, null) }
                .subscribe({ sendEvent(EditOrderDone) }, { it.showError(resources, SnackbarType.SNACKBAR) })
        )
    }
}

/*
 * Helpers for the edit-order and related screens that either return a suspend block to run later
 * in a coroutine scope or build a new state copy from viewmodel or event data. The block-returning
 * functions do no work when called; the update happens only once the returned lambda is invoked.
 * The state builders return a copy, which the caller then publishes.
 */
package app.order.edit

import archive.AddedToArchive
import archive.ArchiveResult
import common.EventResult
import common.PaymentRestriction
import detail.OrderDetailSource
import disconnect.OrderDisconnectAction
import disconnect.OrderDisconnectViewModel
import kotlinx.coroutines.CoroutineScope as b0_2
import app.coroutines.e0_2
import java.util.ArrayList
import map.ui.c1_2
import map.ui.f0_2
import messages.ShowStrategy
import orderlist.OrderListState
import orderlist.OrderListViewModel
import orderpoints.OrderPointsState
import orderpoints.OrderPointsViewModel
import orderpreview.OrderPreviewState
import orderpreview.OrderPreviewViewModel
import app.payment.dialog.PaymentState
import app.payment.dialog.PaymentViewModel
import payment.PaymentMethod
import pointer.input.w_2
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.entity.order.DateType
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.order.list.Order
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.orderDetail.domain.entity.AddressType
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import ru.lanlalix.features.orderDetail.domain.entity.OrderDetailOne
import ru.lanlalix.recipient.R
import visual.VisualMessage

/**
 * Returns a block that, once run, writes both the picked address and its display text into the
 * screen state in a single update.
 */
fun editOrderCoroutineOne(
    viewModel: EditOrderScreenState,
    address: OrderAddress,
    selectedAddress: String,
): suspend b0_2.() -> Unit {
    return {
        viewModel.setState { copy(addressTo = address, selectedAddress = selectedAddress) }
    }
}

/**
 * Although declared suspend, this only wraps the dispatch; the disconnect action is sent when the
 * returned block runs, not when this function is called.
 */
suspend fun editOrderCoroutineTwo(
    viewModel: OrderDisconnectViewModel,
    orderId: String,
    disconnectReason: String,
): suspend b0_2.() -> Unit {
    return {
        viewModel.dispatch(OrderDisconnectAction(orderId, disconnectReason))
    }
}

suspend fun editOrderCoroutineThree(
    state: OrderListState,
    archiveResult: ArchiveResult,
    viewModel: OrderListViewModel,
): OrderListState {
    // Any result other than AddedToArchive, including other subtypes, gets the
    // removed-from-archive text.
    val message = viewModel.resources.getString(
        if (archiveResult is AddedToArchive) {
            R.string.message_added_to_archive
        } else {
            R.string.message_removed_from_archive
        }
    )
    return state.copy(
        visualError = VisualMessage(message, showStrategy = ShowStrategy.SNACKBAR),
    )
}

// Starts both jobs in the scope and returns the second one.
suspend fun editOrderCoroutineFour(
    scope: b0_2,
    state: w_2,
    value: c1_2,
): Any? {
    e0_2.x(scope, null, f0_2(state, value, null, 1), 1)
    return e0_2.x(scope, null, f0_2(state, value, null, 2), 1)
}

// Builds a minimal order detail from the order list item.
suspend fun editOrderCoroutineFive(
    state: OrderPreviewState,
    viewModel: OrderPreviewViewModel,
    eventResult: EventResult<Order>,
): OrderPreviewState {
    // Throws NullPointerException when the event carries no data.
    val order = eventResult.data!!
    val address = OrderAddress(
        order.address,
        LatLon(0.0, 0.0),
        AddressType.UNKNOWN,
        AddressExtraData.EMPTY,
    )
    // Fields the list item does not have are filled with empty strings, null, false, zero or
    // CourierInfo.None; the flag built from status and finalStatus is true whenever the two
    // differ.
    val detail = OrderDetailOne(
        order.number,
        "",
        null,
        "",
        "",
        DateType.PLAN_DELIVERY_DATE,
        "",
        "",
        null,
        emptyList(),
        false,
        false,
        order.isFavorite,
        "",
        order.orderType,
        order.isArchived,
        order.statusName,
        order.status != order.finalStatus,
        false,
        order.courierRatingStatus,
        0,
        CourierInfo.None,
        null,
        order.isPaid,
        null,
        null,
        "",
        "",
        address,
        false,
        null,
    )
    // The mapper receives AvailableOperations.EMPTY rather than any operations of the order.
    return state.copy(
        state = viewModel.detailMapper.map(OrderDetailSource(detail), AvailableOperations.EMPTY),
    )
}

fun editOrderCoroutineSix(
    state: OrderPointsState,
    viewModel: OrderPointsViewModel,
    orderPoints: List<*>?,
): OrderPointsState {
    val settlementId = viewModel.detailExtended.detail.settlementId
    // Throws NullPointerException if the points list is null.
    val points = orderPoints!!
    // A null or empty settlement name falls back to the settlement id; for example, a null name
    // becomes "" and then the id.
    var settlementName = viewModel.detailExtended.detail.settlementName ?: ""
    if (settlementName.isEmpty()) {
        settlementName = viewModel.detailExtended.detail.settlementId
    }

    return state.copy(
        settlementId = settlementId,
        orderPoints = points,
        settlementName = settlementName,
        isRefusingDelivery = viewModel.detailExtended.detail.isRefusingDelivery,
    )
}

fun editOrderCoroutineSeven(
    receiver: j5.b_2,
    key: j5.d_2,
    value: Long?,
) {
    receiver.d(key, value)
}

suspend fun editOrderCoroutineEight(
    viewModel: PaymentViewModel,
    availableMethods: ArrayList<PaymentMethod>,
    restrictionPaymentMethod: PaymentRestriction?,
): PaymentState {
    // Starts from the state value at the moment of the call, so fields not named in copy keep
    // their current values.
    val result = viewModel.state.value

    // With no available methods the list shows SBP alone and partnersAvailable below also falls
    // back to SBP; otherwise the first available method is the default.
    val shownMethods =
        if (availableMethods.isEmpty()) {
            listOf(PaymentMethod.SBP)
        } else {
            availableMethods
        }
    val defaultPaymentMethod = availableMethods.firstOrNull()

    return result.copy(
        partnersAvailable = defaultPaymentMethod ?: PaymentMethod.SBP,
        shownMethods = shownMethods,
        restrictionPaymentMethod = restrictionPaymentMethod,
    )
}

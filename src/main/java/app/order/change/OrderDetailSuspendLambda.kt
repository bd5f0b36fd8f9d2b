package app.order.change

import app.order.event.OrderAddressSelected
import app.order.event.OrderAddressUpdate
import app.order.event.ShowAddressEffect
import message.MessageData
import orderdetail.RemoteConfigFetch
import ru.lanlalix.recipient.R
import snackbar.SnackbarType

// Coroutine bodies launched by OrderChangeViewModel; switchIndex selects which one runs.
internal class OrderDetailSuspendLambda(
    private val viewModel: OrderChangeViewModel,
    private val switchIndex: Int,
) {
    suspend fun perform() {
        // Indices 14, 17 and 20 share one branch, and any value not listed, including negatives
        // and values above 20, falls to else.
        when (switchIndex) {
            0 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 13))
            }
            1 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 14))
            }
            2 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 15))
            }
            3 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 16))
            }
            4 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 17))
            }
            5 -> {
                val channel = viewModel.effects
                val ops = viewModel.availableOperations
                val orderId = viewModel.orderId
                // The order, its editability and the operations are read when this branch runs,
                // not when the lambda was created.
                val address = viewModel.detailExtended.order.address
                val isEditable = viewModel.detailExtended.order.isEditable
                channel.send(NavigationEvent(OrderAddressUpdate(orderId, ops, address, isEditable)))
            }
            6 -> {
                // Indices 6 and 7 differ only in the last argument passed to
                // OrderDetailStateLambda.
                viewModel.execute(OrderDetailStateLambda(viewModel, null, 0))
            }
            7 -> {
                viewModel.execute(OrderDetailStateLambda(viewModel, null, 1))
            }
            // Indices 8, 9 and 10 send the same effect and carry no data.
            8, 9, 10 -> {
                val channel = viewModel.effects
                channel.send(NavigationEvent(ShowAddressEffect))
            }
            11 -> {
                val channel = viewModel.effects
                // The !! throws a NullPointerException when the state id is null, so the
                // address-selected event is never sent.
                val id = viewModel.stateFlow.value.id!!
                val address = viewModel.detailExtended.order.address
                channel.send(NavigationEvent(OrderAddressSelected(id, address)))
            }
            12 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 18))
            }
            13 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 19))
            }
            14, 17, 20 -> {
                val channel = viewModel.effects
                val str = viewModel.resourceProvider.getString(R.string.change_request_text)
                channel.send(ShowMessageEvent(MessageData(str, null, SnackbarType.SNACKBAR, true, 10)))
            }
            15 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 20))
            }
            16 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 21))
            }
            18 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 22))
            }
            19 -> {
                viewModel.execute(RemoteConfigFetch(2, null, 23))
            }
            else -> {
                viewModel.execute(RemoteConfigFetch(2, null, 24))
            }
        }
    }
}

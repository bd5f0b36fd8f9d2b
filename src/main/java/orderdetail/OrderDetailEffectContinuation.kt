/*
 * Maps an integer case number to one action on OrderDetailViewModel. Some cases pass an event to
 * viewModel.perform. Others send an effect through viewModel.effects, built from the view model's
 * state value, its detailExtended data or a string resource. Cases 0 to 23 each have a fixed
 * action, and any other number, negative or above 23, falls through to the time-interval
 * availability check being cancelled. The class holds no state of its own, so each run reads the
 * view model at call time.
 */
package orderdetail

import app.order.event.OrderAddressSelected
import app.order.event.OrderAddressUpdate
import app.order.event.OrderOpenRequest
import app.order.event.OrderRefreshRequest
import app.order.event.OrderRemoveRequest
import app.order.event.OrderSelected
import app.order.event.PaymentDialogEffect
import app.order.event.ReturnOrdersSelected
import app.order.event.ShowAddressEffect
import auth.AuthStateUpdate
import message.MessageData
import snackbar.SnackbarType
import payment.PaymentStatus
import ru.lanlalix.recipient.R

// Runs one of the order detail screen's one-shot actions, selected by caseId.
class OrderDetailEffectContinuation(
    private val caseId: Int,
    private val viewModel: OrderDetailViewModel,
) {

  /**
   * Suspends because effects.send is a suspending call. Cases 7, 8, 9 and 19 require
   * state.value.orderId to be set, since the !! throws a NullPointerException when it is null.
   */
  public suspend fun run() {
    when (caseId) {
      0 -> viewModel.perform(AuthStateUpdate.Authorized)
      1 -> viewModel.perform(AuthStateUpdate.Unauthorized)
      // Cases 2, 12, 15, 16 and 23 build the same kind of snackbar and differ only in the string
      // resource and the respectBottomView flag.
      2 -> {
        viewModel.effects.send(
          ViewEffect.SnackbarEffect(
            MessageData(
              title = viewModel.resources.getString(R.string.no_available_dates),
              type = SnackbarType.SNACKBAR,
              respectBottomView = false,
            )
          )
        )
      }
      3 -> viewModel.perform(AuthStateUpdate.ChangeAuthInitiated)
      4 -> viewModel.perform(AuthStateUpdate.ChangePhoneAuthInitiated)
      // Takes both orderId and address from detailExtended.order rather than from state. The
      // fourth argument is passed positionally as false.
      5 -> {
        viewModel.effects.send(
          AppEffect.ActionEffect(
            OrderAddressUpdate(
              orderId = viewModel.detailExtended.order.orderId(),
              availableOperations = viewModel.availableOperations,
              address = viewModel.detailExtended.order.address(),
              false,
            )
          )
        )
      }
      6 -> {
        viewModel.effects.send(AppEffect.ActionEffect(ShowAddressEffect))
      }
      7 -> {
        viewModel.effects.send(AppEffect.ActionEffect(OrderSelected(viewModel.state.value.orderId!!)))
      }
      8 -> {
        viewModel.effects.send(AppEffect.ActionEffect(OrderRefreshRequest(viewModel.state.value.orderId!!)))
      }
      // Unlike case 5, the order id here comes from state while the address still comes from
      // detailExtended.
      9 -> {
        viewModel.effects.send(
          AppEffect.ActionEffect(
            OrderAddressSelected(
              orderId = viewModel.state.value.orderId!!,
              address = viewModel.detailExtended.order.address(),
            )
          )
        )
      }
      // Passes the toolbar title as the tracking value, and case 20 builds its share link from the
      // same field.
      10 -> {
        viewModel.effects.send(ViewEffect.OpenTrackingSiteEffect(viewModel.state.value.toolbarTitle))
      }
      11 -> viewModel.perform(OrderDetailVBS.CancelOrderDialogCancelled)
      // Shows the same text as case 23, but here the snackbar is told not to respect the bottom
      // view.
      12 -> {
        viewModel.effects.send(
          ViewEffect.SnackbarEffect(
            MessageData(
              title = viewModel.resources.getString(R.string.change_request_text),
              type = SnackbarType.SNACKBAR,
              respectBottomView = false,
            )
          )
        )
      }
      13 -> viewModel.perform(OrderDetailVBS.TimeIntervalChangeConfirmed)
      14 -> viewModel.perform(OrderDetailVBS.TimeIntervalChangeCancelled)
      15 -> {
        viewModel.effects.send(
          ViewEffect.SnackbarEffect(
            MessageData(
              title = viewModel.resources.getString(R.string.no_available_intervals),
              type = SnackbarType.SNACKBAR,
              respectBottomView = false,
            )
          )
        )
      }
      16 -> {
        viewModel.effects.send(
          ViewEffect.SnackbarEffect(
            MessageData(
              title = viewModel.resources.getString(R.string.message_order_name_has_set),
              type = SnackbarType.SNACKBAR,
              respectBottomView = false,
            )
          )
        )
      }
      // Leaves respectBottomView out, so MessageData's default applies, whereas every other
      // snackbar case here sets it explicitly.
      17 -> {
        viewModel.effects.send(
          ViewEffect.SnackbarEffect(
            MessageData(
              title = viewModel.resources.getString(R.string.order_track_clip_msg),
              type = SnackbarType.SNACKBAR,
            )
          )
        )
      }
      18 -> {
        // qrStatus is true only when the payment status is PENDING, and any other status gives
        // false to toPaymentDialogData.
        val qrStatus = viewModel.detailExtended.paymentData.status == PaymentStatus.PENDING
        viewModel.effects.send(
          AppEffect.ActionEffect(
            PaymentDialogEffect(
              viewModel.detailExtended.toPaymentDialogData(qrStatus)
            )
          )
        )
      }
      19 -> {
        viewModel.effects.send(AppEffect.ActionEffect(OrderOpenRequest(orderId = viewModel.state.value.orderId!!)))
      }
      20 -> {
        // Reads state once so every line of the share text comes from the same snapshot, even if
        // state changes while the text is built.
        val currentState = viewModel.state.value
        val shareText = buildString {
          appendLine("Номер заказа: ${currentState.orderNumber}")
          appendLine("Статус: ${currentState.currentStatusName}")
          appendLine("Куда: ${currentState.toAddress}")
          // Picks one of two fixed labels from the isDeliveryToDoor flag.
          appendLine("Вариант доставки: ${if (currentState.isDeliveryToDoor) "До двери" else "ПВЗ"}")
          // The blank line separates the order summary from the closing tracking line, which uses
          // append so the text does not end with a newline.
          appendLine()
          append("Отслеживайте статус посылки: https://parcels.example/search/${currentState.toolbarTitle}")
        }
        viewModel.effects.send(ViewEffect.CopyTrackingEffect(shareText))
      }
      21 -> {
        // Converts the return orders list to an array for the event, so an empty list sends an
        // empty array.
        viewModel.effects.send(
          AppEffect.ActionEffect(
            ReturnOrdersSelected(viewModel.detailExtended.returnData.returnOrders.toTypedArray())
          )
        )
      }
      22 -> {
        // Reads the id from detailExtended.order, so this case does not depend on
        // state.value.orderId being set.
        viewModel.effects.send(
          AppEffect.ActionEffect(
            OrderRemoveRequest(viewModel.detailExtended.order.orderId())
          )
        )
      }
      // The same message as case 12, but this one sets respectBottomView to true.
      23 -> {
        viewModel.effects.send(
          ViewEffect.SnackbarEffect(
            MessageData(
              title = viewModel.resources.getString(R.string.change_request_text),
              type = SnackbarType.SNACKBAR,
              respectBottomView = true,
            )
          )
        )
      }
      else -> viewModel.perform(OrderDetailVBS.CheckTimeIntervalAvailabilityCancelled)
    }
  }
}

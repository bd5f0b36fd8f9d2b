/*
 * Draws the payment dialog from the view model's state flow and sends each tap or edit back as a
 * PaymentAction, which the view model answers with a new state. One-off navigation comes back
 * separately as effects on the view model's channel. These are routed to the hosting
 * PaymentBottomDialog, which opens a card page in the web view or an SBP link. The radio buttons,
 * the e-mail error and the status text are all derived from the current state on each
 * recomposition.
 */
package ru.lanlalix.features.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.payment.dialog.OpenCardPaymentEffect
import app.payment.dialog.OpenSbpPaymentEffect
import app.payment.dialog.OperationStatus
import app.payment.dialog.PaymentAction
import app.payment.dialog.PaymentViewModel
import app.task.DataRepository
import components.PrimaryButton
import kotlinx.coroutines.flow.receiveAsFlow
import payment.PaymentMethod
import ru.lanlalix.recipient.R

/**
 * The payment dialog's content: what is paid (the description and the cheque's lines and total),
 * the payment method (SBP or bank card), the receipt e-mail, the pay button (enabled by the view
 * model only for a valid e-mail) and how the payment stands. It carries out the view model's
 * effects through [PaymentBottomDialog]: a card payment's page opens in the payment web view, an
 * SBP link in the bank's app.
 */
@Composable
fun PaymentDialogContent(viewModel: PaymentViewModel) {
    val state by viewModel.state.collectAsState()
    val view = LocalView.current
    // The pay button's label is also passed as the web view's title for card payments.
    val title = stringResource(R.string.pay_order_button_text)
    // Keyed on the view model, so collection restarts only when a different view model is passed;
    // receiveAsFlow hands each effect to a single collector.
    LaunchedEffect(viewModel) {
        viewModel.effects.receiveAsFlow().collect { effect ->
            val dialog = view.findFragment<PaymentBottomDialog>()
            when (effect) {
                is OpenCardPaymentEffect -> dialog.navigateToWebView(effect.url, title)
                is OpenSbpPaymentEffect -> dialog.navigateToSbp(effect.url)
            }
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        state.description?.let { Text(it.desc) }
        state.chequeData?.let { cheque ->
            cheque.paymentSummaryItems.forEach { Text("${it.title}: ${it.price} ₽") }
            Text(stringResource(R.string.order_price_hint_to_pay))
            Text("${cheque.sumTotal} ₽")
        }
        Text(stringResource(R.string.payment_method_text))
        state.paymentMethods.forEach { method ->
            val selected = method == state.selectedPaymentMethod
            Row(
                modifier = Modifier.fillMaxWidth()
                    .selectable(selected) { viewModel.handleAction(PaymentAction.Method(method)) },
            ) {
                // onClick is null so the tap is handled by the row's selectable and the radio
                // button only reflects the state.
                RadioButton(selected = selected, onClick = null)
                Text(stringResource(if (method == PaymentMethod.SBP) R.string.spb_text else R.string.credit_card_text))
            }
        }
        TextField(
            value = state.email,
            onValueChange = { viewModel.handleAction(PaymentAction.Email(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.payment_email_hint)) },
        )
        // Shown only for non-empty input while the button is disabled, so an empty field shows no
        // error.
        if (state.email.isNotEmpty() && !state.isPayButtonEnabled) {
            Text(stringResource(R.string.return_order_input_email_invalid_error_text))
        }
        // Any paymentStatus that is not an OperationStatus, or a null one, yields null and shows
        // no status text.
        val status = (state.paymentStatus as? OperationStatus)?.operationState
        when (status) {
            DataRepository.PENDING -> Text(stringResource(R.string.payment_pending_status_text))
            DataRepository.ERROR -> {
                Text(stringResource(R.string.payment_error_dialog_title))
                Text(stringResource(R.string.payment_error_dialog_desc))
            }
            DataRepository.SUCCESS -> Text(stringResource(R.string.payment_success_dialog_title))
            null -> Unit
        }
        // Once the status is SUCCESS the pay button is removed, so no further Pay action can be
        // sent from this screen.
        if (status != DataRepository.SUCCESS) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                enabled = state.isPayButtonEnabled,
                onClick = { viewModel.handleAction(PaymentAction.Pay) },
            )
        }
    }
}

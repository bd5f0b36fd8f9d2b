/*
 * A reducer that returns a copy of the view model's current payment state with one change picked
 * by caseIndex. Index 0 sets the selected payment method, index 1 wraps a DataRepository value in
 * OperationStatus, and any other index applies loaded email data. The input is cast to the type
 * that case expects, so the caller must pair the index with matching input.
 */
package app.payment.dialog

import android.util.Patterns
import payment.PaymentMethod
import app.task.DataRepository
import app.task.EmailData
import kotlin.coroutines.Continuation

class EmailValidation(private val viewModel: PaymentViewModel, private val input: Any?, completion: Continuation<Unit>?, private val caseIndex: Int) : (PaymentState, PaymentState) -> PaymentState {

    override fun invoke(state: PaymentState, current: PaymentState): PaymentState = when (caseIndex) {
        0 -> {
            val got = viewModel.state.value
            got.copy(selectedPaymentMethod = input as PaymentMethod)
        }
        1 -> {
            val got = viewModel.state.value
            val unit = input as DataRepository?
            got.copy(paymentStatus = OperationStatus(unit!!))
        }
        else -> {
            val got2 = viewModel.state.value
            val data = input as EmailData
            val email = data.email
            val prepared = ChequeData(data.items, data.total)
            val count = when (email.length) {
                0 -> false
                else -> true
            }
            val matched = count && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            got2.copy(isPayButtonEnabled = matched, paymentDataLoaderVisibility = false, chequeData = prepared, email = email)
        }
    }
}

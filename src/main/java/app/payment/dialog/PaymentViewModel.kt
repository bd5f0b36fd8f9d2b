/*
 * Holds and updates the payment dialog's state. The initial state selects SBP, disables the pay
 * button and shows the data loader only when no pending status is being checked. Init branches on
 * checkPendingStatus: with it set, it goes straight into startPaymentFlow; without it, it launches
 * loading jobs, one of them on Dispatchers.IO. handleAction turns each PaymentAction into a
 * launched job, a paymentData update or an analytics event. Pay hands the work to PayOrderJob on
 * Dispatchers.IO, and an SBP success there calls startPaymentFlow again.
 */
package app.payment.dialog

import analytics.AnalyticsHub
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import base.OrderDetailState
import common.SetEmailJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.orders.ChangeOrderInteractor
import payment.PaymentMethod
import paymentdata.PaymentData
import profilesource.ProfileSource
import app.device.StringResolver
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import shared.PaymentMethodChangedJob
import tariff.TariffSource

class PaymentViewModel(
    val resourceProvider: StringResolver,
    val tariffSource: TariffSource,
    val profileSource: ProfileSource,
    val settingsRepository: ChangeOrderInteractor,
    val dialogData: PaymentDialogData,
    val analyticsHub: AnalyticsHub,
) : OrderDetailState<PaymentState>(
    PaymentState(
        paymentStatus = IdlePaymentStatus,
        isPayButtonEnabled = false,
        paymentDataLoaderVisibility = !dialogData.checkPendingStatus,
        description = null,
        chequeData = null,
        selectedPaymentMethod = PaymentMethod.SBP,
        paymentMethods = listOf(
            PaymentMethod.SBP,
            PaymentMethod.BANK_CARD,
        ),
        dialogData = dialogData,
        email = "",
        jalleRa = null,
    ),
) {
    /**
     * Set later by other code; any read before then throws, which is why the Email branch checks
     * isInitialized first.
     */
    lateinit var paymentData: PaymentData

    var shouldCheckStatus = true

    /**
     * With checkPendingStatus set, the loader starts hidden and startPaymentFlow runs at once.
     * Otherwise three separate jobs are launched and the flow is not started here.
     */
    init {
        if (dialogData.checkPendingStatus) {
            viewModelScope.launch(block = PaymentViewModelJob(this, null, 0))
            startPaymentFlow()
        } else {
            viewModelScope.launch(block = PaymentViewModelJob(this, null, 1))
            viewModelScope.launch(Dispatchers.IO, block = PaymentIoJob(this, null, 1))
            viewModelScope.launch(block = PaymentViewModelJob(this, null, 6))
        }
    }

    /**
     * Public because PayOrderJob calls it after SBP returns a result; each call launches a new
     * pair of jobs, one on the main scope and one on IO.
     */
    fun startPaymentFlow() {
        viewModelScope.launch(block = PaymentViewModelJob(this, null, 2))
        viewModelScope.launch(Dispatchers.IO, block = PaymentIoJob(this, null, 0))
    }

    fun handleAction(action: PaymentAction) {
        when (action) {
            PaymentAction.Retry -> viewModelScope.launch(block = PaymentViewModelJob(this, null, 3))
            is PaymentAction.Email -> {
                val isEmailValid = (action.email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(action.email).matches())
                // An invalid email, or one that arrives before paymentData is loaded, leaves
                // paymentData unchanged. SetEmailJob still runs with the validity flag.
                if (isEmailValid && ::paymentData.isInitialized) {
                    paymentData = paymentData.copy(email = action.email)
                }
                viewModelScope.launch(block = SetEmailJob(this, isEmailValid, action.email, null, 2))
            }
            is PaymentAction.Method -> viewModelScope.launch(block = PaymentMethodChangedJob(this, action.method, null, 17))
            PaymentAction.Pay -> {
                val analyticEvent = "pay_order_tap"
                // Any method other than SBP is logged as "credit card".
                val analyticPayments = if (state.value.selectedPaymentMethod == PaymentMethod.SBP) {
                    "sbp"
                } else {
                    "credit card"
                }

                profileSource.settings.logEvent(analyticEvent, mapOf("payments" to analyticPayments))

                // BANK_CARD maps to variant 0; any other method maps to variant 1 and is paid
                // through SBP.
                when (state.value.selectedPaymentMethod) {
                    PaymentMethod.BANK_CARD -> viewModelScope.launch(Dispatchers.IO) { PayOrderJob(this@PaymentViewModel, 0).run() }
                    else -> viewModelScope.launch(Dispatchers.IO) { PayOrderJob(this@PaymentViewModel, 1).run() }
                }
            }

            // A banner tap only records an analytics event and leaves the state unchanged.
            PaymentAction.Banner -> analyticsHub.logEvent("tap_banner_payment")
        }
    }
}

package app.payment.dialog

import payment.PaymentMethod
import paymentdata.PaymentRequest
import profilescreen.ProfileContentUpdate
import profilescreen.ProfileStateUpdate
import app.flow.ProfileViewModel

// variant 0 pays by bank card, any other value pays through SBP
internal class PayOrderJob(
    private val viewModel: PaymentViewModel,
    private val variant: Int,
) {
    suspend fun run() {
        val isBankCard = variant == 0
        // Each variant has its own state codes: 9/10/11 for card and 12/13/14 for SBP. They are
        // set before the request, on success and on failure.
        viewModel.updateState(PaymentStateUpdate(viewModel, null, if (isBankCard) 9 else 12))
        runCatching {
            val paymentData = viewModel.paymentData
            val result = PaymentRequest(
                paymentData.variant,
                paymentData.phone,
                viewModel.dialogData.orderId,
                paymentData.paymentSystemId,
                paymentData.uid,
                paymentData.email,
            )
            val method = if (isBankCard) PaymentMethod.BANK_CARD else PaymentMethod.SBP
            // The method and uid are set on tariffSource before the call, so they stay set even if
            // the call fails.
            viewModel.tariffSource.paymentMethod = method
            viewModel.tariffSource.data = paymentData.uid
            if (isBankCard) {
                viewModel.tariffSource.api.payByCard(result)
            } else {
                viewModel.tariffSource.api.payBySbp(result)
            }
        }.onSuccess { url ->
            if (isBankCard) {
                // The status subscription is made before the card page is opened, so updates that
                // follow have a listener. It is kept in viewModel.disposables.
                val subscription = viewModel.tariffSource.statusUpdates.subscribe(
                    PaymentStatusCallback(viewModel, 0),
                    PaymentStatusCallback(viewModel, 1),
                )
                viewModel.disposables.add(subscription)
                viewModel.updateState(PaymentStateUpdate(viewModel, null, 10))
                viewModel.effects.send(OpenCardPaymentEffect(url))
            } else {
                viewModel.startPaymentFlow()
                viewModel.updateState(PaymentStateUpdate(viewModel, null, 13))
                viewModel.effects.send(OpenSbpPaymentEffect(url))
            }
        }.onFailure { error ->
            timber.log.Timber.e(error)
            viewModel.updateState(PaymentStateUpdate(viewModel, null, if (isBankCard) 11 else 14))
        }
    }
}

internal class ProfileRefreshJob(
    private val viewModel: ProfileViewModel,
) {
    suspend fun run() {
        val result = runCatching {
            // This runs inside runCatching, so a throw here also takes the failure path.
            viewModel.updateState(ProfileStateUpdate(2, null, 2))
            viewModel.profileInteractor.getProfile()
        }
        result.onSuccess { profile ->
            // The banner event is logged only once
            if (profile.banner != null && viewModel.shouldLogBanner) {
                viewModel.shouldLogBanner = false
                viewModel.analyticsHub.logEvent("banner_profile")
            }
            viewModel.updateState(ProfileContentUpdate(profile, null, 2))
        }
        // Success returns here, and only a failure goes on.
        val error = result.exceptionOrNull() ?: return
        viewModel.updateState(ProfileStateUpdate(2, null, 3))
        // Falls back to the cached profile, if there is one
        val cache = viewModel.profileInteractor.cache
        // An invalid cache counts as none, so nothing is shown.
        val cached = if (cache.isValid()) cache.value else null
        if (cached != null) {
            viewModel.updateState(ProfileContentUpdate(cached, null, 3))
        }
        // The error is still handled even when cached content was shown.
        viewModel.handleError(error)
    }
}

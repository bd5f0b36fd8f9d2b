/*
 * Runs one of four phone-auth steps as a coroutine body chosen by variant, each starting with a
 * state update for the given phone. The last variant resends: with no captcha token it launches
 * ResendTimerLambda variant 6, otherwise it starts the countdown, adding a recorded send and
 * Submit only when resending is not blocked.
 */
package app.auth

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date

class SmsCodeSubmitLambda(
    private val viewModel: PhoneAuthViewModel,
    private val phone: String,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                viewModel.updateState(Step(phone, 0))
            }

            1 -> {
                val v = viewModel
                AnalyticsHub.logEvent(
                    v.analytics.tracker,
                    "Phone_number_entered",
                    mapOf("type" to "sms")
                )

                // Confirmation id saved earlier under "confirmation" plus the phone, or null when
                // none was stored.
                v.updateState(
                    Confirm(
                        phone,
                        v.prefs.getString("confirmation$phone", null), // confirmationId
                        0
                    )
                )
            }

            2 -> {
                viewModel.updateState(Step(phone, 1))
            }

            else -> {
                val v = viewModel
                v.updateState(Step(phone, 3))

                val captchaToken = v.state.value.captchaToken

                if (captchaToken == null) {
                    v.viewModelScope.launch(block = ResendTimerLambda(v, 6))
                } else if (!v.isResendBlocked()) {
                    // Stores the send time under the phone key; ResendTimerLambda subtracts this
                    // value from now to get secondsLeft, so it must be written before that
                    // countdown launches.
                    v.prefs.edit {
                        putLong(v.state.value.phone, Date().time)
                    }

                    v.viewModelScope.launch(block = ResendTimerLambda(v, 1))

                    v.viewModelScope.launch(block = Submit(v, captchaToken, 1))
                } else {
                    v.viewModelScope.launch(block = ResendTimerLambda(v, 1))
                }
            }
        }
    }
}

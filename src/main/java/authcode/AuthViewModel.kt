package authcode

import android.content.SharedPreferences
import com.elvevan.android.push_x.auth.SubscriberIdType
import androidx.lifecycle.viewModelScope
import app.auth.AuthAction
import app.auth.CodeSubmitAction
import app.auth.PhoneSubmitAction
import app.auth.SmsCodeInputState
import app.auth.TokenSubmitAction
import app.auth2.LoginDataModel
import app.authnav.AuthNavCommand
import app.push.token.PushTokenRepository
import auth.remote.AuthRepository
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import base.OrderDetailState
import pushsdk.PushHolder
import ru.lanlalix.domain.exceptions.NoNetworkException
import ru.lanlalix.network.ErrorNetworkException

/**
 * The SMS-code screen's view model. The screen hands it the phone ([PhoneSubmitAction], the number
 * with its country code, e.g. "+79001234567"), which asks the backend to send a code (v3/send-code
 * with a captcha token when one was handed over by [TokenSubmitAction], else v2/send-code) and
 * starts the 30-second resend countdown; each typed code ([CodeSubmitAction]) is kept, and six
 * digits are checked (v1/verify-code). A checked code stores the session token as USER_TOKEN,
 * registers the push token and the phone with the push SDK and sends [AuthNavCommand.Main]; a
 * wrong code shows the server's error.
 *
 * The time of the last send is kept in [prefs] under the phone and the confirmation id under
 * "confirmation" plus the phone, so a return to the screen within 30 seconds reuses the code
 * already sent instead of sending another.
 */
class AuthViewModel(
    private val repository: AuthRepository,
    private val prefs: SharedPreferences,
    private val pushTokenRepository: PushTokenRepository,
) : OrderDetailState<SmsCodeInputState>(
    SmsCodeInputState(
        phone = "",
        code = "",
        errorMessage = null,
        timerResend = 30,
        isLoading = false,
        confirmationId = null,
        captchaToken = null
    )
) {

    private var timer: Job? = null

    fun onAction(action: AuthAction) {
        when (action) {
            is PhoneSubmitAction -> {
                val phone = action.phone
                if (phone == state.value.phone) return
                setState { copy(phone = phone, confirmationId = prefs.getString("confirmation$phone", null)) }
                // A code sent less than 30 seconds ago is still on its way: only the countdown runs.
                if (isResendBlocked() && state.value.confirmationId != null) startTimer() else sendCode()
            }

            is CodeSubmitAction -> {
                val code = action.code.filter(Char::isDigit).take(6)
                setState { copy(code = code, errorMessage = null) }
                if (code.length == 6 && !state.value.isLoading) verify(code)
            }

            is TokenSubmitAction -> setState { copy(captchaToken = action.token) }
        }
    }

    /** The resend button: asks for a new code once the countdown has run out. */
    fun resendCode() {
        if (!isResendBlocked() && !state.value.isLoading) sendCode()
    }

    /** True while the last code for the phone was sent less than 30 seconds ago. */
    fun isResendBlocked(): Boolean {
        val savedAt = prefs.getLong(state.value.phone, 0L)
        return savedAt != 0L && (Date().time - savedAt) / 1_000 < 30
    }

    private fun sendCode() {
        viewModelScope.launch {
            setState { copy(isLoading = true, errorMessage = null, code = "") }
            val phone = state.value.phone.filter(Char::isDigit)
            val captchaToken = state.value.captchaToken
            val result = runCatching {
                if (captchaToken != null) repository.sendPhoneCodeV3(phone, captchaToken) else repository.sendPhoneCodeV2(phone)
            }
            result.onSuccess { confirmationId ->
                prefs.edit()
                    .putLong(state.value.phone, Date().time)
                    .putString("confirmation" + state.value.phone, confirmationId)
                    .apply()
                setState { copy(isLoading = false, confirmationId = confirmationId) }
                startTimer()
            }.onFailure { showError(it) }
        }
    }

    private fun verify(code: String) {
        val confirmationId = state.value.confirmationId ?: return
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            val result = runCatching { repository.verifyPhoneCode(confirmationId, code) }
            result.onSuccess { token ->
                prefs.edit()
                    .putString("USER_TOKEN", token)
                    .remove("confirmation" + state.value.phone)
                    .remove(state.value.phone)
                    .commit()
                // A failed push registration doesn't undo the log-in; the next start retries it.
                runCatching { pushTokenRepository.registerTokenIfNeeded() }.onFailure { Logger.warn(it, "push token not registered") }
                // The phone is the push SDK's subscriber id; before the SDK has started its facade is null
                // and this is skipped, as in the SDK's other callers.
                PushHolder.client?.auth()?.updateSubscriber(LoginDataModel(state.value.phone.filter(Char::isDigit), SubscriberIdType.PHONE_NUMBER))
                setState { copy(isLoading = false) }
                effects.send(AuthNavCommand.Main)
            }.onFailure { showError(it) }
        }
    }

    /**
     * The server's message for its own errors (the HTTP client's ErrorInterceptor reads it from
     * the error body) and for no network, else a generic one.
     */
    private fun showError(error: Throwable) {
        // A cancelled request goes on cancelling; it is no failure to show.
        if (error is CancellationException) throw error
        Logger.debug(error)
        val message = when (error) {
            is ErrorNetworkException, is NoNetworkException -> error.message
            else -> null
        } ?: "Попробуйте еще раз"
        setState { copy(isLoading = false, errorMessage = message) }
    }

    /** Counts [SmsCodeInputState.timerResend] down from the last send to 0, once a second. */
    private fun startTimer() {
        timer?.cancel()
        timer = viewModelScope.launch {
            while (true) {
                val sentAt = prefs.getLong(state.value.phone, 0L)
                val left = if (sentAt == 0L) 0 else (30 - (Date().time - sentAt) / 1_000).coerceAtLeast(0).toInt()
                setState { copy(timerResend = left) }
                if (left <= 0) break
                delay(1_000L)
            }
        }
    }
}

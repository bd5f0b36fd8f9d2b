/*
 * Drives the phone sign-in flow: onAction turns UI actions into state updates and repository calls
 * launched in viewModelScope. A six-character code creates a session when none exists, and a
 * six-character code submitted once a session exists is confirmed and followed by subscriber
 * registration. Failures from confirmation and registration become an error message in state
 * through showError, and a successful registration saves the authorized flag and navigates to the
 * main screen.
 */
package app.auth

import analytics.AuthAnalytics
import analytics.ResendStore
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.elvevan.android.push_x.auth.SubscriberIdType
import core.AppConfig
import core.ResourceProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Screen
import network.NetworkErrors
import push.PushService
import app.auth2.LoginDataModel
import pushsdk.PushHolder
import auth.remote.AuthRepository
import java.util.Date
import ru.lanlalix.network.ErrorNetworkException
import ru.lanlalix.recipient.R
import storage.AuthPrefs
import usecase.SendCodeUseCase

class PhoneAuthViewModel(
    private val repository: AuthRepository,
    private val appConfig: AppConfig,
    private val pushService: PushService,
    private val sendCodeUseCase: SendCodeUseCase,
    private val resources: ResourceProvider,
    private val analytics: AuthAnalytics,
    private val prefs: SharedPreferences,
    private val resendStore: ResendStore
) : BaseViewModel<AuthViewState>(
    AuthViewState("", "", null, 30, false, null, null)
) {

    /**
     * Success tracks analytics, registers the phone as a PHONE_NUMBER push subscriber, stores the
     * authorized flag and sends the navigation event; a failure reaches showError below, so
     * exactly one of the two paths runs.
     */
    suspend fun registerSubscriber() {

        val result = runCatching {
            sendCodeUseCase.execute()
        }

        if (result.isSuccess) {
            val profile = result.getOrThrow()
            analytics.trackAuth(success = true)
            val id = profile.phone
            val type = SubscriberIdType.PHONE_NUMBER
            // With no push client the subscriber update is skipped, but the login is still saved
            // and navigation still happens.
            val push = PushHolder.client
            push?.auth()
                ?.updateSubscriber(LoginDataModel(id, type))
            AuthPrefs.saveAuthorized(prefs)
            events.send(NavigateEvent(Screen.MAIN))
        }

        result.exceptionOrNull()
            ?.let {
                showError(it)
            }
    }

    fun showError(
        throwable: Throwable
    ) {
        // An ErrorNetworkException supplies its own message, which may be null; any other
        // throwable gets one of two default strings, chosen by whether NetworkErrors treats it as
        // a network error.
        val message = if (throwable is ErrorNetworkException) {
            throwable.message
        } else {
            NetworkErrors.isNetworkError(throwable)
                .let {
                    val defaultErrRes = if (it) {
                        R.string.default_network_error
                    } else {
                        R.string.default_error_message
                    }
                    resources.getString(defaultErrRes)
                }
        }

        // The update is launched in a coroutine, so the error appears in state after showError has
        // returned.
        viewModelScope.launch {
            state.update { it.copy(error = message) }
        }
    }

    // A resend is blocked for 30 seconds after the time stored under the phone number
    fun isResendBlocked(): Boolean {
        // The key is the current phone and 0 means no stored time. Integer division truncates:
        // 29,999 ms elapsed gives 29, which is blocked, and 30,000 ms gives 30, which is not.
        val savedAt = prefs.getLong(state.value.phone, 0L)
        return savedAt != 0L && (Date().time - savedAt) / 1_000 < 30
    }

    fun onAction(action: AuthAction) {
        when (action) {
            is PhoneSubmitAction -> {
                val phone = action.phone
                viewModelScope.launch {
                    state.update { it.copy(phone = phone) }
                }
            }
            CodeResendAction -> {
                viewModelScope.launch {
                    // The phone is read when the coroutine runs, so it reflects any earlier
                    // launched phone update that has already applied.
                    repository.requestCode(state.value.phone)
                }
            }
            is CodeSubmitAction -> {
                val code = action.code
                viewModelScope.launch {
                    state.update { it.copy(code = code) }
                }
                // The length is checked on action.code, not on state, because the launched state
                // update may not have applied yet.
                if (code.length == 6) {
                    // Without a session, a full code only creates the session and is not
                    // confirmed; confirmation needs another six-character submit once the session
                    // is in state.
                    if (state.value.session == null) {
                        viewModelScope.launch {
                            val session = repository.createSession(state.value.phone)
                            state.update { it.copy(session = session) }
                        }
                    } else {
                        viewModelScope.launch {
                            try {
                                repository.confirmCode(code)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                showError(e)
                                return@launch
                            }
                            registerSubscriber()
                        }
                    }
                }
            }
            SmsViaEmailAction -> {
                viewModelScope.launch {
                    repository.requestCodeByEmail(state.value.phone)
                }
            }
            is TokenSubmitAction -> {
                val token = action.token
                viewModelScope.launch {
                    state.update { it.copy(token = token) }
                }
            }
            CodeResendViaEmailAction -> {
                // Unlike SmsViaEmailAction, the email resend here happens only while no session
                // exists.
                if (state.value.session == null) {
                    viewModelScope.launch {
                        repository.requestCodeByEmail(state.value.phone)
                    }
                }
            }
        }
    }
}

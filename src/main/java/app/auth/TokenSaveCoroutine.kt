/*
 * Runs one of two suspend auth steps for a PhoneAuthViewModel, chosen by variant. Variant 0
 * exchanges the state's code for a token, and any other value requests a phone confirmation code.
 * Each step posts a StateUpdate before its repository call and posts another on failure or on
 * success. Failures are caught with runCatching and passed to showError. Successes are stored in
 * SharedPreferences before any follow-up work runs.
 */
package app.auth

import android.content.SharedPreferences
import app.ui2.PhoneUtils
import app.state.StateUpdate
import kotlinx.coroutines.CoroutineScope as b0_2

class TokenSaveCoroutine(
    private val owner: PhoneAuthViewModel,
    private val tokenKey: String?,
    private val variant: Int,
) : suspend (b0_2) -> Unit {

    override suspend fun invoke(scope: b0_2) {
        when (variant) {
            0 -> saveVkToken(scope)
            else -> savePhoneConfirmation(scope)
        }
    }

    suspend fun saveVkToken(scope: b0_2) {
        val s = owner
        s.updateState(StateUpdate(2, null, 15))
        val result = runCatching {
            val state = s.state.value
            val code = state.code
            // A null code throws inside runCatching, so it goes down the failure path with state
            // 17 instead of escaping the coroutine.
            checkNotNull(code)
            s.repository.exchangeVkToken(code, tokenKey)
        }
        val token = result.getOrElse { null }

        if (result.isFailure) {
            s.updateState(StateUpdate(2, null, 17))
            s.analytics.setLoading(false)
            s.showError(result.exceptionOrNull()!!)
            return
        }

        val token2 = token as String
        s.updateState(StateUpdate(2, null, 16))
        val prefs: SharedPreferences = s.tokenStorage.preferences
        prefs.edit().putString("USER_TOKEN", token2).apply()
        s.pushService.registerTokenIfNeeded()
        PhoneAuthViewModel.registerSubscriber(s)
    }

    suspend fun savePhoneConfirmation(scope: b0_2) {
        val s = owner
        s.updateState(StateUpdate(2, null, 20))
        val result = runCatching {
            val value = s.state.value
            val phone = PhoneUtils.digitsOnly(value.phone)
            // With a key the code is requested through the keyed call, otherwise through the plain one.
            when {
                tokenKey != null -> s.repository.sendPhoneCodeV3(phone, tokenKey)
                else -> s.repository.sendPhoneCodeV2(phone)
            }
        }
        if (result.isFailure) {
            s.updateState(StateUpdate(2, null, 21))
            s.showError(result.exceptionOrNull()!!)
            return
        }

        val confirmation = result.getOrNull() as String?
        s.updateState(ConfirmationStateUpdate(confirmation, null, 2))
        val editor = s.prefs.edit()
        // The key joins the literal prefix with the raw phone from state, not the digits-only form
        // sent to the repository, so each phone keeps its own entry.
        editor.putString("confirmation" + s.state.value.phone, confirmation)
        editor.apply()
        s.effects.send(EffectChannel.Empty)
    }

}

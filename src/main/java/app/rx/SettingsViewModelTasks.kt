/*
 * Loads the user through the session store, then either starts push-token registration and routes
 * to the main screen or shows the failure.
 */
package app.rx

import androidx.lifecycle.viewModelScope
import app.route.Route as NavigationTarget
import timber.log.Timber
import snackbar.SnackbarType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import message.MessageData

suspend fun SettingsViewModel.loadUser() {
    val outcome = runCatching { sessionStore.ensureUser() }
    if (outcome.isSuccess) {
        // Launched in viewModelScope, so navigation does not wait for registration, whose failures
        // are only logged.
        viewModelScope.launch { registerPushToken() }
        sendEvent(RouteAction(NavigationTarget.MAIN))
    }
    // Cancellation is rethrown rather than shown as a full-screen error message.
    outcome.exceptionOrNull()?.let { failure ->
        if (failure is CancellationException) throw failure
        emitError(MessageData(message = failure.localizedMessage, type = SnackbarType.FULL_SCREEN))
    }
}

private suspend fun SettingsViewModel.registerPushToken() {
    val outcome = runCatching { tokenStore.registerTokenIfNeeded() }
    outcome.exceptionOrNull()?.let { Timber.e(it) }
}

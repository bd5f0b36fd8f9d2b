/*
 * Toggles advertising push optimistically. State is updated first, and then loadUser(enabled) is
 * called. Success sends a snackbar naming the new setting, while failure reverts the flag and
 * reports the error.
 */
package app.flow

import snackbar.SnackbarType
import message.MessageData
import ru.lanlalix.recipient.R

internal class PushToggleCoroutine(private val viewModel: ProfileViewModel, private val enabled: Boolean) {

    suspend fun run() {
        // The state is set before the call so the switch reflects the choice at once.
        viewModel.updateState { it.copy(advertisingPushEnabled = enabled) }
        val errors = runCatching {
            viewModel.authUseCase.loadUser(enabled)
        }.exceptionOrNull()
        // With enabled true the success text is the enabled string, otherwise it is the disabled
        // one.
        if (errors == null) {
            viewModel.events.send(
                ShowMessageEvent(
                    MessageData(
                        message = viewModel.resourceProvider.resolve(
                            if (enabled) R.string.advertising_push_notifications_enabled
                            else R.string.advertising_push_notifications_disabled
                        ),
                        type = SnackbarType.SNACKBAR
                    )
                )
            )
        } else {
            // Roll back the optimistic toggle before reporting the failure
            viewModel.updatePushEnabled(!enabled)
            // showError clears isLoading, logs the error and sends the error snackbar.
            viewModel.showError(errors)
        }
    }
}

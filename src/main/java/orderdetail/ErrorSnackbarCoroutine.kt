/*
 * Turns a throwable into one ShowMessage effect sent on the view model's effects, with the default
 * error title and either a snackbar or a full-screen style.
 */
package orderdetail

import message.MessageData
import snackbar.SnackbarType
import ru.lanlalix.recipient.R

internal class ErrorSnackbarCoroutine(
    private val variant: Int,
    private val viewModel: OrderDetailViewModel,
    private val error: Throwable
) {
    suspend fun run() {
        // Only variant 5 shows full screen, so for example 0 or 4 gives a snackbar.
        val type =
            if (variant == 5) {
                SnackbarType.FULL_SCREEN
            } else {
                SnackbarType.SNACKBAR
            }
        viewModel.effects.send(
            ShowMessage(
                MessageData(
                    title = viewModel.stringResolver.resolve(R.string.default_error_title),
                    message = error.message
                        ?: viewModel.stringResolver.resolve(R.string.default_error_message),
                    type = type,
                )
            )
        )
    }
}

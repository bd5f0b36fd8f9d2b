/*
 * Handles one event for a DialogTarget, picking the branch by the kind fixed at construction and
 * casting t to that branch's type.
 */
package dialogs

import app.functional.Consumer2
import message.MessageData
import snackbar.SnackbarType

/**
 * Consumer that shows an update dialog (kind 0) or, for any other kind, an error message.
 */
class DialogEventConsumer(val target: DialogTarget, val kind: Int) : Consumer2 {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val update = t as String
                // The string NOT_REQUIRED suppresses the dialog.
                if (update != "NOT_REQUIRED") {
                    target.showUpdate(ShowUpdateDialog(update))
                }
            }

            else -> {
                // Any value that is not a Throwable fails here with ClassCastException.
                val error = t as Throwable
                target.showMessage(
                    MessageData(
                        type = SnackbarType.FULL_SCREEN,
                        message = error.getLocalizedMessage()
                    )
                )
            }
        }
    }
}

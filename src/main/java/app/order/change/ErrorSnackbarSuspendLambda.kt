package app.order.change

import message.MessageData
import snackbar.SnackbarType
import kotlinx.coroutines.CoroutineScope
import ru.lanlalix.recipient.R

class ErrorSnackbarSuspendLambda(
    val viewModel: OrderChangeViewModel,
    val error: Throwable,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The title is always the default one. The default message is used only when the throwable's
     * message is null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val d1 = viewModel.eventSink
        val resources = viewModel.resources
        val event = ShowMessageEvent(
            MessageData(
                resources.getString(R.string.default_error_title),
                error.message ?: resources.getString(R.string.default_error_message),
                SnackbarType.SNACKBAR,
                true,
            )
        )
        d1.emit(event)
    }
}

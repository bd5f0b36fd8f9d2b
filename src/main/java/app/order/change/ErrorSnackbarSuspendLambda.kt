/*
 * Turns a Throwable into an error snackbar and sends it to the view model as a ShowMessageEvent
 * effect; it runs as a coroutine block.
 */
package app.order.change

import message.MessageData
import snackbar.SnackbarType
import kotlinx.coroutines.CoroutineScope
import ru.lanlalix.recipient.R
import app.order.change.OrderDetailViewModel as OrderChangeViewModel

class ErrorSnackbarSuspendLambda(
    val viewModel: OrderChangeViewModel,
    val error: Throwable,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resources = viewModel.eventSink
        val event = ShowMessageEvent(
            MessageData(
                resources.resolve(R.string.default_error_title),
                error.message ?: resources.resolve(R.string.default_error_message),
                SnackbarType.SNACKBAR,
                respectBottomView = true,
            )
        )
        viewModel.sendEffect(event)
    }
}

/*
 * Sends a courier rating for one order code and handles the outcome through the owning
 * OrderDetailViewModel. On success it reloads the order and, for any kind other than 0, marks the
 * courier as rated in a separate IO coroutine. On failure it reports the error. Both outcomes act
 * only while owner.isActual(delayMillis) holds.
 */
package orderdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import message.MessageData
import ru.lanlalix.features.order.model.dto.request.RateCourierRequestDto
import ru.lanlalix.recipient.R
import snackbar.SnackbarType

class RateCourierCoroutine(
    private val owner: OrderDetailViewModel,
    private val code: String,
    private val serviceId: Int,
    private val delayMillis: Long,
    private val kind: Int,
) {
    suspend fun run() {
        // runCatching turns any exception from the request into a failed result, so the request
        // itself never makes run throw.
        val result = runCatching {
            owner.orderRepository.api.rateCourier(RateCourierRequestDto(code, serviceId, null, null))
        }
        if (result.isSuccess && owner.isActual(delayMillis)) {
            owner.loadOrder(code, false, delayMillis)
            if (kind != 0) {
                owner.viewModelScope.launch(Dispatchers.IO) {
                    owner.markCourierRated(code)
                }
            }
        }
        // A successful result has no exception, so success ends here.
        val error = result.exceptionOrNull() ?: return
        if (!owner.isActual(delayMillis)) return
        // kind 0 reports the failure as a snackbar event, the other kind hands it to the view model on the main thread
        if (kind == 0) {
            owner.events.emit(ShowMessage(messageData = MessageData(title = owner.resourceProvider.getString(R.string.default_error_title), text = error.message ?: owner.resourceProvider.getString(R.string.default_error_message), snackbarType = SnackbarType.SNACKBAR, isError = true)))
        } else {
            withContext(Dispatchers.Main) {
                owner.showError(error)
            }
        }
    }
}

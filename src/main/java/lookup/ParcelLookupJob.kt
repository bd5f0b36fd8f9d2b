package lookup

import app.options.LoadOptions
import kotlinx.coroutines.CoroutineScope
import orderdetail.OrderDetailViewModel
import orderdetail.loadDetails

/**
 * Loads the order whose track number is [parcelNumber] (the detail opened from a number, not an
 * id) and shows it as a first load does, unless a newer load ([requestId]) has started meanwhile.
 */
class ParcelLookupJob(
    private val viewModel: OrderDetailViewModel,
    private val requestId: Long,
    private val parcelNumber: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadDetails(viewModel, requestId, false, true) {
            viewModel.orderInfoRepository.loadOrderDetail(parcelNumber, LoadOptions())
        }
    }
}

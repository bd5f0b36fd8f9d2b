package orders.detail

import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatusData

/**
 * Where OrderInfoRepository reads an order's return status, for the detail's return row. The
 * return flow's server interface (`returnorder.repository.ReturnApi`) and repository are out of
 * the build until the return job brings them in, so [fetchReturnStatus] has nothing to ask and
 * fails; OrderInfoRepository then shows the order without a return, as for any failed status.
 */
class ReturnStatusSource {

    /** This source, as OrderInfoRepository reaches it. */
    val api: ReturnStatusSource get() = this

    /** Fails: no server interface for the return status is in the build yet. */
    suspend fun fetchReturnStatus(orderId: String): ReturnStatusData =
        throw UnsupportedOperationException("No return-status API in the build for order $orderId")
}

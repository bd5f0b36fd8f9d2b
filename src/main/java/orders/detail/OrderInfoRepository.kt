/*
 * Assembles an extended order detail from a fetched order, optional payment data, an optional
 * return status and a survey flag read from preferences, using the flags in LoadOptions to choose
 * which extras to fetch. The two load methods follow the same path: one fetches by order id, the
 * other by order number and then uses the fetched order's id for every follow-up lookup. Available
 * operations are cached per order id with a time-to-live from cacheTtlProvider; operationsCache is
 * shared by the fetching method and the expiry check.
 */
package orders.detail

import timber.log.Timber
import app.cache.CacheEntry
import app.datastore.CacheTtlProvider
import app.datastore.ZalbeVexCache
import repository.CourierSource
import app.departments.usecase.OrderDetailRepository
import app.options.LoadOptions
import payment.PaymentData
import java.util.concurrent.TimeUnit
import order.detail.model.OrderDetailExtended
import returnorder.repository.ReturnRepository as ReturnDepartmentsInteractor
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatusData

class OrderInfoRepository(
    val departmentRepository: DepartmentRepository,
    val returnStatusSource: ReturnDepartmentsInteractor,
    val preferences: ZalbeVexCache,
    val cacheTtlProvider: CacheTtlProvider,
    val orderApi: CourierSource
) {
    /**
     * Maps order id to the fetched operations and the millisecond time they were stored; entries
     * are only overwritten, never removed.
     */
    val operationsCache: HashMap<String, CacheEntry> = HashMap()

    suspend fun loadOrderWithStatus(
        orderId: String,
        options: LoadOptions = LoadOptions()
    ): OrderDetailExtended {
        // Errors from the order fetch and the payment fetch are not caught and reach the caller.
        val order = (orderApi as OrderDetailRepository).fetchOrderDetail(orderId)
        val paymentData = if (options.flags.contains(PaymentOption)) {
            departmentRepository.config.api.fetchPaymentData(orderId)
        } else {
            PaymentData.EMPTY
        }
        // A failing return-status lookup is logged as a warning and replaced by EMPTY, so the
        // order still loads without it.
        val returnData = if (options.flags.contains(ReturnStatusOption)) {
            try {
                returnStatusSource.loadReturnStatus(orderId)
            } catch (throwable: Throwable) {
                Timber.w(throwable)
                ReturnStatusData.EMPTY
            }
        } else {
            ReturnStatusData.EMPTY
        }
        // The survey flag is stored in preferences under the order id and defaults to false when
        // nothing is stored.
        return OrderDetailExtended(
            order = order,
            paymentData = paymentData,
            returnData = returnData,
            showCourierCallSurvey = preferences.prefs.getBoolean(orderId, false)
        )
    }

    suspend fun loadOrderDetail(orderId: String, options: LoadOptions): OrderDetailExtended {
        // The argument is an order number; the returned order's id, not the argument, keys the
        // payment, return and survey lookups.
        val order = (orderApi as OrderDetailRepository).fetchOrderDetailByNumber(orderId)
        val paymentData = if (options.flags.contains(PaymentOption)) {
            departmentRepository.config.api.fetchPaymentData(order.id)
        } else {
            PaymentData.EMPTY
        }
        val returnData = if (options.flags.contains(ReturnStatusOption)) {
            try {
                returnStatusSource.loadReturnStatus(order.id)
            } catch (throwable: Throwable) {
                Timber.w(throwable)
                ReturnStatusData.EMPTY
            }
        } else {
            ReturnStatusData.EMPTY
        }
        return OrderDetailExtended(
            order = order,
            paymentData = paymentData,
            returnData = returnData,
            showCourierCallSurvey = preferences.prefs.getBoolean(order.id, false)
        )
    }

    suspend fun getAvailableOperations(
        orderId: String,
        forceRefresh: Boolean
    ): AvailableOperations {
        val cacheEntry = operationsCache[orderId]
        // forceRefresh skips the cache check but still stores the fresh result.
        if (!forceRefresh) {
            val ttlSeconds = cacheTtlProvider.ttl()
            // Age uses >=, so with a TTL of 60 s an entry stored at 1,000,000 ms is served up to
            // 1,059,999 ms and refetched from 1,060,000 ms.
            val isExpired = cacheEntry == null ||
                System.currentTimeMillis() - cacheEntry.time >= TimeUnit.SECONDS.toMillis(ttlSeconds)
            if (!isExpired) {
                // A stored null value yields EMPTY; a stored value of another type fails the cast.
                return cacheEntry?.value as AvailableOperations? ?: AvailableOperations.EMPTY
            }
        }
        // Fetched through departmentRepository's apiProvider rather than orderApi; the new entry
        // replaces any old one with the current time.
        val operations = (departmentRepository.apiProvider as OrderDetailRepository).fetchAvailableOperations(orderId)
        operationsCache[orderId] = CacheEntry(operations, System.currentTimeMillis())
        return operations
    }

    /**
     * Same expiry test as getAvailableOperations but without fetching; with a TTL of 0 every entry
     * counts as expired.
     */
    fun isOperationsCacheExpired(orderId: String): Boolean {
        val cacheEntry = operationsCache[orderId]
        val ttlSeconds = cacheTtlProvider.ttl()
        return cacheEntry == null ||
            System.currentTimeMillis() - cacheEntry.time >= TimeUnit.SECONDS.toMillis(
            ttlSeconds
        )
    }
}

/*
 * Keeps payment and return statuses per key in two separate maps, serving a stored value while it
 * is under 90 seconds old and otherwise loading it from the matching client and restamping it with
 * the current time.
 */
package app.status

import app.cache.CacheEntry
import tariff.TariffSource
import returnorder.repository.ReturnRepository as ReturnDepartmentsInteractor
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus
import payment.PaymentStatus
import ru.lanlalix.features.payment.data.dto.PaymentStatusResponseDto as StatusResponse
import java.util.concurrent.TimeUnit

/**
 * Кэш статусов на 90 секунд.
 * По истечении срока статус ([StatusResponse] или возвратный) запрашивается заново,
 * иначе ответ берётся из кэша.
 */
class StatusCache(
    val client: TariffSource,
    val returnClient: ReturnDepartmentsInteractor
) {

    /**
     * Maps a key to its payment status entry, and each entry records its store time in
     * milliseconds.
     */
    val enumCache = HashMap<String, CacheEntry>()
    val returnCache = HashMap<String, CacheEntry>()

    suspend fun getStatus(key: String): PaymentStatus {
        val entry = enumCache[key]
        // An entry stored at 10000 ms is reused until 99999 ms and refreshed from 100000 ms on.
        if (entry != null && System.currentTimeMillis() - entry.time < TimeUnit.SECONDS.toMillis(90)) {
            // A null stored value falls back to NONE.
            return entry.value as PaymentStatus? ?: PaymentStatus.NONE
        } else {
            val status = PaymentStatus.parseStatus(client.api.getPaymentStatus(key).status)
            enumCache[key] = CacheEntry(status, System.currentTimeMillis())
            return status
        }
    }

    suspend fun getReturnStatus(key: String): ReturnStatus {
        val entry = returnCache[key]
        if (entry != null && System.currentTimeMillis() - entry.time < TimeUnit.SECONDS.toMillis(90)) {
            // A null stored return status falls back to Unavailable.
            return entry.value as ReturnStatus? ?: ReturnStatus.Unavailable
        } else {
            val status = returnClient.loadReturnStatus(key).status
            returnCache[key] = CacheEntry(status, System.currentTimeMillis())
            return status
        }
    }

}

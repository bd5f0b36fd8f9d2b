package app.cache

/**
 * A cached [value] with the [time] (epoch milliseconds) it was stored, so its reader can tell when
 * it has expired: OrderInfoRepository keeps each order's available operations this way.
 */
data class CacheEntry(val value: Any?, val time: Long)

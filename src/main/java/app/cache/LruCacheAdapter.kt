/*
 * A bounded cache whose behaviour is fixed by the constructor used. The service form has a bound
 * of 20 and, on a miss, loads an app's config row from the database, applies it through the
 * service and returns what the service's config cache then holds. The holder form weighs each
 * entry by its own size and, on removal, passes the entry into the weak bitmap cache kept in the
 * holder. Whatever one mode does not handle goes to the BoundedCache defaults.
 */
package app.cache

import app.checks.Checks
import app.functional.Holder
import app.lru.BoundedCache
import app.measurement.MeasurementChecks
import app.measurement.MeasurementRuntime
import app.measurement.MeasurementService
import app.weakcache.WeakBitmapCache

import coil3.memory.MemoryCache

import com.google.android.gms.internal.measurement.e0_2

class LruCacheAdapter : BoundedCache {
    /**
     * Set to 1 by the service constructor and 0 by the holder constructor; each override branches
     * on it.
     */
    val mode: Int
    /**
     * Cast by mode: MeasurementService when mode is 1, Holder when mode is 0.
     */
    val owner: Any

    constructor(service: MeasurementService) : super(20) {
        this.mode = 1
        this.owner = service
    }

    constructor(maxSize: Int, holder: Holder) : super(maxSize) {
        this.mode = 0
        this.owner = holder
    }

    /**
     * In mode 1 the key must be a non-empty String app id. When the database has no row the result
     * is null. Otherwise the row bytes are parsed and applied, and the value returned is read back
     * from service.configCache, not taken from the parse.
     */
    override fun create(p1: Any?): Any? {
        when (this.mode) {
            1 -> {
                val appId = p1 as String
                Checks.requireNotEmpty(appId)
                val service = this.owner as MeasurementService
                service.checkReady()
                Checks.requireNotEmpty(appId)
                val database = service.services.database
                MeasurementChecks.checkInitialized(database)
                val row = database.loadConfigRow(appId)
                val config: e0_2?
                if (row == null) {
                    config = null
                } else {
                    // The logger is only looked up on the path that has a row, so a miss with no
                    // row logs nothing.
                    val logger = (service.host as MeasurementRuntime).logger
                    MeasurementRuntime.ensureReady(logger)
                    logger.verboseChannel.log(appId, "Populate EES config from database on cache miss. appId")
                    service.applyConfig(appId, service.parseConfig(appId, row.data as ByteArray))
                    val cache = service.configCache
                    // Copy the cache contents under its lock, then read the entry from the copy.
                    val snapshot = synchronized(cache.lock) {
                        val entries = cache.storage.map.entries
                        val copy = LinkedHashMap<Any?, Any?>(entries.size)
                        for (entry in cache.storage.map.entries) {
                            copy[entry.key] = entry.value
                        }
                        copy
                    }
                    // The lookup is on the snapshot, so entries changed after the lock is released
                    // are not seen here.
                    config = snapshot[appId] as e0_2?
                }
                return config
            }
            else -> return super.create(p1)
        }
    }

    /**
     * In mode 0 a removed entry is handed to the weak cache under the same key, with its bitmap,
     * extras and size, instead of being dropped.
     */
    override fun entryRemoved(p1: Any?, p2: Any?, p3: Any?) {
        when (this.mode) {
            0 -> {
                val key = p1 as MemoryCache.Key
                val oldValue = p2 as StrongCacheEntry
                ((this.owner as Holder).first as WeakBitmapCache).set(
                    key,
                    oldValue.bitmap,
                    oldValue.extras,
                    oldValue.size
                )
            }
            else -> super.entryRemoved(p1, p2, p3)
        }
    }

    override fun sizeOf(p1: Any?, p2: Any?): Int {
        when (this.mode) {
            // The weight is the size stored in the entry itself, so the bound passed to the holder
            // constructor is measured in those same units.
            0 -> return (p2 as StrongCacheEntry).size
            else -> return super.sizeOf(p1, p2)
        }
    }
}

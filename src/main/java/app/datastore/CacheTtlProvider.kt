package app.datastore

/**
 * How long OrderInfoRepository serves an order's available operations from its cache before it
 * asks the server again.
 */
class CacheTtlProvider {

    /** The cache's time to live in seconds: 90, the period the app's other status cache uses. */
    fun ttl(): Long = 90
}

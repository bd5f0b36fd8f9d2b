package app.network

/**
 * What the orders list knows of the device's connection and the user's ads: while [isOffline] the
 * list can't be pulled to refresh, and an ad-free user gets no ad banner between the cards.
 */
class ConnectionState(val isOffline: Boolean, private val adFree: Boolean) {

    /** True when no ad banner is to be put between the order cards. */
    fun isAdFree(): Boolean = adFree

    companion object {
        /** Online and with ads: the state a list starts in. */
        val DEFAULT = ConnectionState(isOffline = false, adFree = false)
    }
}

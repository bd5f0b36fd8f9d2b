package ru.lanlalix.features.courierCall.analytics

import analytics.AnalyticsHub

/**
 * Logs, through [hub], that the courier call dialog was opened and from where ([CallFrom]: the
 * tracking map or the order's detail).
 */
class CourierCallAnalytics(private val hub: AnalyticsHub) {

    /** Logs the event "courier_call_tap" with the screen it was opened from. */
    fun trackCallFrom(from: CallFrom) = hub.logEvent("courier_call_tap", mapOf("from" to from.name.lowercase()))

    /** The screens the courier call dialog opens from. */
    enum class CallFrom { Map, Order }
}

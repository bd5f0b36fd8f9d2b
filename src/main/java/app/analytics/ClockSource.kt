package app.analytics

import analytics.AnalyticsHub
import ru.lanlalix.features.courierCall.analytics.CourierCallAnalytics

/**
 * The courier tracking map's analytics: [eventLogger] logs the map's own events (the pay button)
 * and [courierCallAnalytics] where the courier call dialog was opened from.
 */
class ClockSource(val eventLogger: AnalyticsHub) {
    val courierCallAnalytics = CourierCallAnalytics(eventLogger)
}

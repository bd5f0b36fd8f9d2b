package com.elvevan.android.push_lite.analytics.data.events

/**
 * A warning for the analytics; it is sent with the common fields only, at the warning level.
 */
class WarningEvent : AnalyticsEvent() {
    init {
        level = EventLevel.Warning
    }
}

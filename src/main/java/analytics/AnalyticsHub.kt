package analytics

import analytics.config.AnalyticsSettings
import analytics.config.AnalyticsSystem
import analytics.AnalyticsTracker
import app.analytics.impl.AppMetricaAnalytics
import app.analytics.impl.FirebaseAnalyticsTracker
import app.device.AppVersionProvider

class AnalyticsHub(
    firebase: FirebaseAnalyticsTracker,
    metrica: AppMetricaAnalytics,
    val settings: AnalyticsSettings,
    val logger: AppVersionProvider
) {
    /**
     * One tracker of each type, so the filterIsInstance lookups below always find exactly one.
     */
    val trackers: List<AnalyticsTracker> = listOf(firebase, metrica)

    fun logEvent(
        event: String,
        properties: Map<String, Any>? = null,
        systems: List<AnalyticsSystem> = AnalyticsSystem.DEFAULT_SYSTEMS
    ) {
        // Each listed system gets the event once; systems left out of the list are skipped, and an
        // empty list logs nowhere.
        if (systems.contains(AnalyticsSystem.FIREBASE))
            trackers.filterIsInstance<FirebaseAnalyticsTracker>().firstOrNull()?.logEvent(event, properties)
        if (systems.contains(AnalyticsSystem.APPMETRICA))
            trackers.filterIsInstance<AppMetricaAnalytics>().firstOrNull()?.logEvent(event, properties)
    }

    companion object {
        /**
         * The static form of [logEvent] that callers use with the hub as first argument: logs
         * [eventName] with [eventValues] through [baseEventSettingsHub]. Bit 4 of [defaults] set, or
         * [systems] null, sends it to the default systems, as the instance form's default does.
         */
        @JvmStatic
        fun logEvent(
            baseEventSettingsHub: AnalyticsHub,
            eventName: String,
            eventValues: Map<String, Any>? = null,
            systems: List<AnalyticsSystem>? = null,
            defaults: Int = 0,
        ) {
            val chosen = if (systems == null || defaults and 4 != 0) AnalyticsSystem.DEFAULT_SYSTEMS else systems
            baseEventSettingsHub.logEvent(eventName, eventValues, chosen)
        }
    }

}

package analytics.config

/** The analytics systems an event can be sent to. */
enum class AnalyticsSystem {
    FIREBASE,
    APPMETRICA;

    companion object {
        /** Where an event goes when the caller names no systems: to both. */
        val DEFAULT_SYSTEMS: List<AnalyticsSystem> = listOf(FIREBASE, APPMETRICA)
    }
}

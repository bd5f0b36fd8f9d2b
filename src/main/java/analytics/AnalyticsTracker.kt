package analytics

/**
 * One analytics system's tracker (Firebase or AppMetrica): AnalyticsHub hands each event and user
 * change to every tracker it holds.
 */
interface AnalyticsTracker {

    /** Ties the following events to the user [id]. */
    fun setUserId(id: String)

    /** Sends the event [name] with its [params] (null: no params). */
    fun logEvent(name: String, params: Map<*, *>?)

    /** Sets the user property version_name to [value]. */
    fun setUserProperty(value: String)

    /** Forgets the user id, after a logout. */
    fun logout()
}

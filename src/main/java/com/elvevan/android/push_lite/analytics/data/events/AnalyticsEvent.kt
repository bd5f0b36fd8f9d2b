package com.elvevan.android.push_lite.analytics.data.events

import java.util.UUID

/**
 * An event of the push SDK's own analytics. The event manager fills [extra] with the device's
 * identifiers, [tags] with the system info and [user] with the device uid before it sends the
 * event, or stores it to send later; [eventId] tells the events apart in the log.
 */
abstract class AnalyticsEvent {
    var eventId: String = UUID.randomUUID().toString()
    var environment: Environment = Environment.Production
    var level: EventLevel? = null
    var logger: String? = null
    var sdk: String = SDK_NAME
    var sdkVersion: String = SDK_VERSION
    var extra: MutableMap<String, String> = mutableMapOf()
    var tags: MutableMap<String, String> = mutableMapOf()
    var user: User? = null

    companion object {
        /** The SDK's name and version as sent in the event's "sdk" field. */
        const val SDK_NAME = "push_lite"
        const val SDK_VERSION = "3.12.1"
    }
}

package com.elvevan.android.push_lite.analytics.data.events

/**
 * How severe an analytics event is; [string] is the value sent in the event's "level" field.
 */
enum class EventLevel(val string: String) {
    Error("error"),
    Warning("warning")
}

package com.elvevan.android.push_lite.analytics.local

import android.content.Context
import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent

/**
 * Keeps the analytics events waiting to be sent in the SDK's own preferences file, each as the
 * string [eventLocalMapper] makes of it. At most [MAX_EVENTS] wait; past that the oldest go.
 */
internal class EventLocalStoreDefault(
    context: Context,
    private val eventLocalMapper: EventLocalMapper
) : EventLocalStore {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Synchronized
    override fun saveEvent(event: AnalyticsEvent) {
        val serialized = eventLocalMapper.toSerializedString(event) ?: return
        val events = (readEvents() + serialized).takeLast(MAX_EVENTS)
        preferences.edit().putString(KEY_EVENTS, events.joinToString(LINE_DELIMITER)).apply()
    }

    @Synchronized
    override fun getAndRemoveSavedEvents(): List<AnalyticsEvent>? {
        val events = readEvents()
        preferences.edit().remove(KEY_EVENTS).apply()
        return events.mapNotNull { eventLocalMapper.fromSerializedString(it) }
    }

    private fun readEvents(): List<String> =
        preferences.getString(KEY_EVENTS, null)
            ?.split(LINE_DELIMITER)
            ?.filter { it.isNotEmpty() }
            ?: emptyList()

    private companion object {
        const val PREFERENCES_NAME = "PushLiteAnalyticsEvents"
        const val KEY_EVENTS = "events"
        /** Moshi writes JSON on one line, so a line break can't occur inside a stored event. */
        const val LINE_DELIMITER = "\n"
        const val MAX_EVENTS = 100
    }
}

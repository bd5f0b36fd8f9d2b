package com.elvevan.android.push_lite.analytics.local

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent

/**
 * Keeps analytics events on the device while they can't be sent (settings not known yet, or a
 * failed send), until the event manager takes them all to send.
 */
interface EventLocalStore {
    fun saveEvent(event: AnalyticsEvent)

    /** Returns every stored event and empties the store; null when nothing could be read. */
    fun getAndRemoveSavedEvents(): List<AnalyticsEvent>?
}

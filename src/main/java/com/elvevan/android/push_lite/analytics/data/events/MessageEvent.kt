package com.elvevan.android.push_lite.analytics.data.events

/**
 * A plain message for the analytics: the [message] text and the [params] that go with it.
 */
open class MessageEvent(
    var message: String = "",
    var params: List<String> = emptyList()
) : AnalyticsEvent()

package com.elvevan.android.push_lite.analytics.data.events

/**
 * An exception the SDK ran into, sent as the exception's [type] and [value] and the [mechanism]
 * that says where it was caught. Built from the throwable: by default the type is the throwable's
 * class name and the value its message; a caller that knows better (a server error code and
 * description) passes them in. Errors are the default level.
 */
open class ExceptionEvent(
    var type: String = "",
    var value: String = "",
    var mechanism: Mechanism? = null
) : AnalyticsEvent() {

    init {
        level = EventLevel.Error
    }

    constructor(exception: Throwable) :
        this(exception.javaClass.name, exception.message ?: exception.toString())

    constructor(exception: Throwable, type: String) :
        this(type, exception.message ?: exception.toString())

    constructor(exception: Throwable, type: String, value: String) : this(type, value)
}

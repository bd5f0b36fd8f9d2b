package com.elvevan.android.push_lite.analytics.data.events

/**
 * How an exception reached the analytics: whether the SDK [handled] it, the [type] of the place
 * (mostly the function that caught it), a free [description], whether the exception was made up
 * by the SDK ([synthetic]) rather than thrown, and extra [data] such as the class and function.
 */
data class Mechanism(
    val handled: Boolean,
    val type: String,
    val description: String = "",
    val synthetic: Boolean = false,
    val data: Map<String, String> = emptyMap()
)

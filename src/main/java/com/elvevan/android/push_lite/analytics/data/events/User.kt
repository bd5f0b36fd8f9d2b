package com.elvevan.android.push_lite.analytics.data.events

/**
 * The user an analytics event is filed under; the SDK keys it by the device uid.
 */
data class User(
    val id: String
)

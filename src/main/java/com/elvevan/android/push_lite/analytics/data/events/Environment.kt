package com.elvevan.android.push_lite.analytics.data.events

/**
 * The environment an analytics event comes from; [string] is the value sent in the event's
 * "environment" field. The SDK inside an app always reports production.
 */
enum class Environment(val string: String) {
    Production("production")
}

// Stand-in for Yandex MapKit (not served here): MapKitFactory, which only records that it ran.
package com.yandex.mapkit

import android.content.Context

/**
 * Entry point of MapKit. The stand-in starts no engine; it only records that the app initialised
 * it, so a later read can tell that the call happened.
 */
object MapKitFactory {
    /** True once [initialize] has run. */
    @JvmStatic
    var isInitialized: Boolean = false
        private set

    /** The API key set by [setApiKey]; null before. */
    @JvmStatic
    var apiKey: String? = null
        private set

    /** Records the API key, which MapKit takes before it is initialised. */
    @JvmStatic
    fun setApiKey(key: String) {
        apiKey = key
    }

    /** Records that MapKit was initialised; the context is not kept. */
    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }
}

// Stand-in for Huawei HMS Location Kit internals (not served here): the event reporter.
package com.huawei.location.lite.common.report

/**
 * Reports the SDK's analytics events, under the names the app calls it by. The stand-in drops
 * every event and sends nothing.
 */
class c_2 private constructor() {

    /** Drops the event [eventName] of [type] with its [params]. */
    fun d(type: Int, eventName: String, params: Map<String, String>?) = Unit

    companion object {
        private val instance = c_2()

        /** Returns the one shared reporter. */
        @JvmStatic
        fun c(): c_2 = instance
    }
}

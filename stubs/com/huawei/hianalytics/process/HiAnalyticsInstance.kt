// Stand-in for Huawei HiAnalytics (not served here): an analytics instance that reports events.
package com.huawei.hianalytics.process

import android.content.Context

/**
 * Takes analytics events for one service tag. The stand-in sends nothing: each event is dropped.
 */
class HiAnalyticsInstance private constructor(private val tag: String) {

    /** Sets the app id the events would carry; it is not used. */
    fun setAppid(appId: String) = Unit

    /** Drops the event [eventId] of [type] with its [properties]; nothing is sent. */
    fun onEvent(type: Int, eventId: String, properties: Map<String, String>?) = Unit

    /**
     * Collects the settings of an instance for [context].
     */
    class Builder(private val context: Context) {

        /** Takes the settings for maintenance events; they are not used. */
        fun setMaintConf(config: HiAnalyticsConfig): Builder = this

        /** Takes the settings for operation events; they are not used. */
        fun setOperConf(config: HiAnalyticsConfig): Builder = this

        /** Returns the instance for [tag]. */
        fun refresh(tag: String): HiAnalyticsInstance = HiAnalyticsInstance(tag)
    }
}

// Stand-in for Huawei HiAnalytics (not served here): the settings of an analytics instance.
package com.huawei.hianalytics.process

/**
 * Where analytics events would go and whether a device id goes with them.
 */
class HiAnalyticsConfig private constructor(
    private val collectUrl: String?,
    private val enableUuid: Boolean,
) {

    /** Collects the settings for a new [HiAnalyticsConfig]. */
    class Builder {
        private var collectUrl: String? = null
        private var enableUuid = false

        /** Sets the server address that would collect events and returns this builder. */
        fun setCollectURL(url: String?): Builder {
            collectUrl = url
            return this
        }

        /** Sets whether a device id would go with the events and returns this builder. */
        fun setEnableUUID(enable: Boolean): Builder {
            enableUuid = enable
            return this
        }

        /** Makes the settings. */
        fun build(): HiAnalyticsConfig = HiAnalyticsConfig(collectUrl, enableUuid)
    }
}

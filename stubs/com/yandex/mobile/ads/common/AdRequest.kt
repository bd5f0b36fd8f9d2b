// Stand-in for Yandex Mobile Ads (not served here): AdRequest, a request for one ad unit's ad.
package com.yandex.mobile.ads.common

/**
 * A request for an ad of one ad unit. The stand-in sends it nowhere; the banner it is given to
 * reports that there is no ad.
 */
class AdRequest private constructor(
    /** The ad unit the ad is asked for. */
    val adUnitId: String,
) {
    /** Builds an [AdRequest] for the ad unit adUnitId. */
    class Builder(private val adUnitId: String) {
        /** Returns the request for the builder's ad unit. */
        fun build(): AdRequest = AdRequest(adUnitId)
    }
}

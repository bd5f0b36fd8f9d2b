// Stand-in for Yandex Mobile Ads (not served here): BannerAdEventListener, a banner's load events.
package com.yandex.mobile.ads.banner

import com.yandex.mobile.ads.common.AdRequestError

/**
 * What a banner tells the app about a load: that an ad is in, or that none came and why.
 */
interface BannerAdEventListener {
    /** An ad was loaded into the banner. */
    fun onAdLoaded()

    /** No ad was loaded; error says why. */
    fun onAdFailedToLoad(error: AdRequestError)
}

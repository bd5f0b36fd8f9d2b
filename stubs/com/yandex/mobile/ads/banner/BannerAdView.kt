// Stand-in for Yandex Mobile Ads (not served here): BannerAdView, a banner that never gets an ad.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

/**
 * A banner view. The stand-in loads nothing and calls no network: each [loadAd] reports, through
 * the listener the app set, that there is no ad. It draws nothing.
 */
class BannerAdView(context: Context) : View(context) {
    /** The size set by [setAdSize]; null until set. */
    private var adSize: BannerAdSize? = null

    /** The listener set by [setBannerAdEventListener]; null until set and after [destroy]. */
    private var listener: BannerAdEventListener? = null

    /** Keeps the size the banner is to be laid out at. */
    fun setAdSize(size: BannerAdSize) {
        adSize = size
    }

    /** Keeps the listener that the load's outcome is reported to. */
    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    /**
     * Reports "no ad" for request to the listener, on the main thread after this call returns, as
     * a real load would answer later. A banner destroyed before then reports nothing.
     */
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdFailedToLoad(
                AdRequestError(AdRequestError.CODE_NO_FILL, "No ad for ad unit " + request.adUnitId)
            )
        }
    }

    /** Drops the listener, so nothing is reported after the banner is gone. */
    fun destroy() {
        listener = null
    }
}

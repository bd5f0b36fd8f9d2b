package ru.lanlalix.features.ads.yandex

import ads.yandex.YandexBannerModel
import android.view.View
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import logging.Logger

/**
 * Hears how load number [attempt] of [view]'s [bannerView] ends. A result that arrives after the
 * view has started another load or dropped the banner (its load counter moved on) is ignored. A
 * loaded ad is shown; when no ad comes the banner is dropped and the view stays GONE until it is
 * attached to a window again.
 */
class InlineBannerLoadListener(
    private val view: YandexInlineBannerView,
    private val attempt: Int,
    private val bannerView: BannerAdView,
    private val model: YandexBannerModel,
    private val widthDp: Int,
) : BannerAdEventListener {

    override fun onAdLoaded() {
        if (view.loadCounter != attempt) return
        Logger.instance.debug("Yandex banner " + model.location + " loaded: adWidthDp=" + widthDp)
        view.loading = false
        view.loaded = true
        bannerView.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        if (view.loadCounter != attempt) return
        Logger.instance.debug("Yandex banner " + model.location + " failed: code=" + error.code + ", " + error.description)
        view.destroyAd(false)
        view.noAd = true
        view.visibility = View.GONE
    }
}

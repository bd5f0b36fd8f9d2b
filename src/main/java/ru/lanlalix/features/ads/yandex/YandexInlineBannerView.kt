/*
 * Hosts one Yandex inline banner whose width matches this view's content width in dp. bindModel
 * picks the ad model and starts loadAd. loadAd waits for a positive width by attaching a layout
 * listener, then builds a hidden BannerAdView and passes a listener the current attempt number.
 * destroyAd tears the banner down, and onDetachedFromWindow calls it; onAttachedToWindow rebinds
 * the kept model so the ad loads again. The loaded, loading and noAd flags gate every path, so at
 * most one load runs at a time.
 */
package ru.lanlalix.features.ads.yandex

import ads.yandex.YandexBannerModel
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import logging.Logger
import kotlin.math.roundToInt
import android.view.ViewOutlineProvider

class YandexInlineBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    companion object {
        /**
         * Used as the dp width when the measured width is zero or less, which makes loadAd wait
         * for layout instead of loading.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    var adModel: YandexBannerModel? = null
    var bannerView: BannerAdView? = null
    /**
     * Each layout change retries loadAd; loadAd removes this listener once it finds a positive
     * width, so later layouts don't reload.
     */
    val layoutChangeListener: View.OnLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> loadAd() }
    var layoutListenerAttached: Boolean = false
    /**
     * Incremented by every destroy and every load start, so a load's attempt number stops matching
     * once the banner is destroyed or replaced.
     */
    var loadCounter: Int = 0
    var loaded: Boolean = false
    var loading: Boolean = false
    /**
     * While true, bindModel hides the whole view and loadAd does nothing; it is cleared on a model
     * change, destroyAd(true) or re-attach.
     */
    var noAd: Boolean = false

    init {
        this.setClipChildren(true)
        this.setClipToPadding(true)
        this.setClipToOutline(true)
        this.setOutlineProvider(ViewOutlineProvider.BOUNDS)
    }

    fun bindModel(model: YandexBannerModel) {
        // Any change in id or adUnitId drops the old banner and clears noAd. With no previous
        // model the new one is taken unless its id and adUnitId are both null.
        if (this.adModel?.id != model.id || this.adModel?.adUnitId != model.adUnitId) {
            this.destroyAd(false)
            this.adModel = model
            this.noAd = false
        }
        if (this.noAd) {
            this.setVisibility(View.GONE)
        } else {
            this.setVisibility(View.VISIBLE)
            // The banner child stays hidden until a load has succeeded, even while this container
            // is visible.
            this.bannerView?.setVisibility(if (this.loaded) View.VISIBLE else View.GONE)
            if (!this.loaded && !this.loading) {
                this.loadAd()
            }
        }
    }

    fun destroyAd(clearModel: Boolean) {
        this.loadCounter += 1
        if (this.layoutListenerAttached) {
            this.removeOnLayoutChangeListener(this.layoutChangeListener)
            this.layoutListenerAttached = false
        }
        this.bannerView?.destroy()
        this.bannerView = null
        // Clears the hosted banner and requests layout so the space it took is given back.
        this.removeAllViews()
        this.loading = false
        this.loaded = false
        this.requestLayout()
        // With clearModel false the model survives, so onAttachedToWindow can load it again.
        if (clearModel) {
            this.adModel = null
            this.noAd = false
            this.setVisibility(View.GONE)
        }
    }

    fun loadAd() {
        if (this.loaded || this.loading || this.noAd) {
            return
        }
        val width: Int = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()
        // Example: 1080 px wide, no padding, density 2.75 gives 392.7, rounded to 393 dp.
        val widthDp: Int = if (width <= 0) DEFAULT_INDEX else (width / this.getResources().getDisplayMetrics().density).roundToInt()
        if (widthDp <= 0) {
            // The width is not known yet, retry after the next layout pass.
            if (!this.layoutListenerAttached) {
                this.layoutListenerAttached = true
                this.addOnLayoutChangeListener(this.layoutChangeListener)
                this.requestLayout()
            }
        } else {
            if (this.layoutListenerAttached) {
                this.removeOnLayoutChangeListener(this.layoutChangeListener)
                this.layoutListenerAttached = false
            }
            val model: YandexBannerModel? = this.adModel
            if (model != null) {
                val adUnitId: String = model.adUnitId.orEmpty()
                if (!this.loaded && !this.loading && !this.noAd) {
                    this.loading = true
                    val attempt: Int = this.loadCounter + 1
                    this.loadCounter = attempt
                    Logger.instance.debug("Yandex banner " + model.location + " load start: adWidthDp=" + widthDp + ", adUnitId=" + adUnitId)
                    val bannerView: BannerAdView = BannerAdView(this.getContext())
                    // Kept GONE until the load succeeds; bindModel shows it only once loaded is
                    // true.
                    bannerView.setVisibility(View.GONE)
                    this.bannerView = bannerView
                    this.removeAllViews()
                    // MATCH_PARENT width and WRAP_CONTENT height, so the banner fills the padded
                    // width and takes the height it needs.
                    this.addView(bannerView, FrameLayout.LayoutParams(-1, -2))
                    val adSizes = BannerAdSize
                    // The ad size is inline and uses the same dp width that was just measured.
                    bannerView.setAdSize(adSizes.inline(this.getContext(), widthDp, 100))
                    // The listener gets this view, the attempt number, the banner and the width,
                    // so it can relate results to this load.
                    val listener = InlineBannerLoadListener(this, attempt, bannerView, model, widthDp)
                    bannerView.setBannerAdEventListener(listener)
                    bannerView.loadAd(AdRequest.Builder(adUnitId).build())
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this.noAd) {
            // Clearing noAd on re-attach gives the ad another chance after a no-ad result.
            this.noAd = false
        }
        val model: YandexBannerModel? = this.adModel
        if (model != null) {
            // The detach destroyed the banner and reset loaded and loading, so rebinding the same
            // model starts a new load.
            this.bindModel(model)
        }
    }

    override fun onDetachedFromWindow() {
        // Destroys the banner but keeps the model for a later attach.
        this.destroyAd(false)
        super.onDetachedFromWindow()
    }
}

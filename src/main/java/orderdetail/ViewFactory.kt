/*
 * A one-argument function object whose `kind` picks what it does. Kind 0 builds a
 * `CourierCallSurveyView` from a `Context` and kind 1 builds a `YandexInlineBannerView`. Every
 * other kind calls `destroyAd(true)` on a banner and returns `Unit`. The companion holds one
 * shared instance for each kind 0 to 3.
 */
package orderdetail

import android.content.Context

import ru.lanlalix.features.ads.yandex.YandexInlineBannerView
import ru.lanlalix.ui.components.CourierCallSurveyView

class ViewFactory(val kind: Int) : (Any?) -> Any {

    override fun invoke(obj: Any?): Any =
        when (kind) {
            0 -> CourierCallSurveyView(obj as Context, null)
            1 -> YandexInlineBannerView(obj as Context)
            2 -> {
                (obj as YandexInlineBannerView).destroyAd(true)
                Unit
            }
            else -> {
                (obj as YandexInlineBannerView).destroyAd(true)
                Unit
            }
        }

    companion object {
        @JvmField
        val surveyViewFactory = ViewFactory(0)

        @JvmField
        val bannerViewFactory = ViewFactory(1)

        @JvmField
        val bannerOnReset = ViewFactory(2)

        @JvmField
        val bannerOnRelease = ViewFactory(3)
    }
}

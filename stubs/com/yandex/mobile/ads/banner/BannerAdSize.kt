// Stand-in for Yandex Mobile Ads (not served here): BannerAdSize, the size a banner is laid out at.
package com.yandex.mobile.ads.banner

import android.content.Context

/**
 * The size of a banner in dp: its width and the largest height it may take.
 */
class BannerAdSize private constructor(
    val width: Int,
    val height: Int,
) {
    companion object {
        /** An inline banner width dp wide and at most maxHeight dp high. */
        @JvmStatic
        fun `inline`(context: Context, width: Int, maxHeight: Int): BannerAdSize =
            BannerAdSize(width, maxHeight)
    }
}

// Stand-in for Yandex Mobile Ads (not served here): AdRequestError, why no ad was loaded.
package com.yandex.mobile.ads.common

/**
 * Why a request got no ad: a code and a readable description. The stand-in's banner reports one
 * with [CODE_NO_FILL] for every load.
 */
class AdRequestError(
    val code: Int,
    val description: String,
) {
    companion object {
        /** The code of an answer that holds no ad. */
        const val CODE_NO_FILL: Int = 4
    }
}

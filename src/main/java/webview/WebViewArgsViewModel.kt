package webview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web view's navigation arguments, as the graphs' webViewFragment declares them: the [url] to
 * open, the toolbar's [title], and [trackingUrl], the address that the page's links may follow
 * inside the web view (the others open in other apps). Without one it is the page's own address.
 */
data class WebViewArgsViewModel(
    val url: String,
    val title: String?,
    val trackingUrl: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgsViewModel {
            bundle.classLoader = WebViewArgsViewModel::class.java.classLoader
            val url = requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" }
            return WebViewArgsViewModel(url, bundle.getString("title"), bundle.getString("trackingUrl") ?: url)
        }
    }
}

package extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Whether an installed app other than a plain browser handles [intent] (an app that claims the
 * link itself), so the link can be opened there instead of in a web page.
 */
fun Context.canOpenLocalIntent(intent: Intent): Boolean {
    val handler = intent.resolveActivity(packageManager) ?: return false
    // What opens any web page: a browser, or the chooser when there are several.
    val browsers = packageManager
        .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("https://")), PackageManager.MATCH_DEFAULT_ONLY)
        .map { it.activityInfo.packageName }
    return handler.packageName != "android" && handler.packageName !in browsers
}

/**
 * Makes the page's scripts and storage work, and hands each link the user follows to
 * [onLinkClicked] instead of loading it here: the screen decides whether the link stays in this
 * view or leaves the app.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebView(onLinkClicked: (String) -> Unit) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            onLinkClicked(request.url.toString())
            return true
        }
    }
}

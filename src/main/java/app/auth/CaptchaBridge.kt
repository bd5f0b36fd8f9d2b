/*
 * Exposes three JavaScript-callable methods to a WebView page; each logs its own name, then
 * invokes the matching constructor callback, and onGetToken passes the token through unchanged.
 */
package app.auth

import android.webkit.JavascriptInterface
import app.logging.Logger2

class CaptchaBridge(
    private val onTokenReceived: (String) -> Unit,
    private val onVisible: () -> Unit,
    private val onHidden: () -> Unit
) {
    @JavascriptInterface
    fun onGetToken(token: String) {
        Logger2.log("onGetToken")
        onTokenReceived(token)
    }

    @JavascriptInterface
    fun onChallengeVisible() {
        Logger2.log("onChallengeVisible")
        onVisible()
    }

    @JavascriptInterface
    fun onChallengeHidden() {
        Logger2.log("onChallengeHidden")
        onHidden()
    }
}

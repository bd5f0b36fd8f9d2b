/*
 * A WebViewClient that keeps the default page handling and logs the URL of each finished page
 * load.
 */
package app.auth;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import logging.Logger;

public final class LoggingWebViewClient
extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String string2) {
        super.onPageFinished(webView, string2);
        Logger.INSTANCE.log("onPageFinished: " + string2);
    }
}

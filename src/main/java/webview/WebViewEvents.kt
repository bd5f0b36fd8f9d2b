package webview

import ui.text.Provider

/** What the web view's view model asks its screen to do once. */
sealed interface WebViewEvents : Provider {

    /** Open [url]: in the web view, or in another app, as the screen's link rules say. */
    class OpenUrl(val url: String) : WebViewEvents
}

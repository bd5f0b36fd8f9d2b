package webview

/** What the web view's screen shows. */
sealed interface WebViewState {

    /** Whether the progress, the page and the error view are shown. */
    data class Data(val showProgress: Boolean, val showWebView: Boolean, val showError: Boolean) : WebViewState
}

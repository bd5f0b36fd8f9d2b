package webview

import androidx.lifecycle.MutableLiveData
import app.presentation.BaseViewModel

/**
 * The in-app web view's view model (ru.lanlalix.features.webView.base.WebViewFragment), made with
 * the screen's navigation [args]: each time the screen's view is made it asks the screen to open
 * the page ([WebViewEvents.OpenUrl]), and its retry opens it again. The page is shown in [store];
 * the screen's WebView reports only the links the user follows, so no loading or error state
 * comes from the page.
 */
class WebViewViewModel(private val args: WebViewArgsViewModel) : BaseViewModel(null) {

    val store = MutableLiveData<WebViewState>(WebViewState.Data(showProgress = false, showWebView = true, showError = false))

    override fun onInitialize() = refresh()

    /** Opens the page again. */
    fun refresh() = sendEvent(WebViewEvents.OpenUrl(args.url))
}

/*
 * Turns the payment page's result into app-wide signals. "ok" publishes a loading status and
 * PENDING, "error" publishes ERROR, and both then emit CloseEffect. Matching ignores case, so "OK"
 * also works; any other string does nothing.
 */
package payment.webview

import app.delivery.LoadingStatus
import app.main.CacheHolder
import app.orders.ChangeOrderInteractor
import app.task.DataRepository
import tariff.TariffSource
import webviewcore.BaseWebViewModel
import webviewcore.CloseEffect

class PaymentWebViewModel(
    override val url: String,
    val sessionStore: CacheHolder,
    val statusRelay: TariffSource,
    val loadingState: ChangeOrderInteractor,
) : BaseWebViewModel() {
    override val cacheHolder: CacheHolder
        get() = sessionStore

    override fun onWebError(description: String?, code: String?, url: String, forMainFrame: Boolean) {
        super.onWebError(description, code, url, forMainFrame)
        // Failures of sub-resources, such as an image, only reach the base handler. A failing main
        // frame ends the payment as an error.
        if (forMainFrame) {
            handleResult("error")
        }
    }

    fun handleResult(result: String) {
        if (result.equals("ok", ignoreCase = true)) {
            loadingState.changeSubject.onNext(LoadingStatus(true, false))
            statusRelay.statusSubject.onNext(DataRepository.PENDING)
            emitEffect(CloseEffect)
        } else if (result.equals("error", ignoreCase = true)) {
            statusRelay.statusSubject.onNext(DataRepository.ERROR)
            emitEffect(CloseEffect)
        }
    }
}

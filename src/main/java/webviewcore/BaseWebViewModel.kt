package webviewcore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.main.CacheHolder
import app.presentation.BaseViewModel
import timber.log.Timber

/**
 * Base of the payment web view's view model: the page at [url] goes to the screen through
 * [viewStateLiveData] when the screen starts, and what closes it (an [emitEffect]) through
 * [actionLiveData]. Failed loads come in through [onWebError].
 */
abstract class BaseWebViewModel : BaseViewModel(null) {

    /** The page to open. */
    abstract val url: String

    /** The app's session cache; the payment web view names it, nothing here reads it yet. */
    abstract val cacheHolder: CacheHolder

    private val page = MutableLiveData<String>()
    private val actions = MutableLiveData<Any>()

    /** The URL the web view loads. */
    val viewStateLiveData: LiveData<String> get() = page

    /** The effects the screen carries out, such as [CloseEffect]. */
    val actionLiveData: LiveData<Any> get() = actions

    override fun onInitialize() {
        page.value = url
    }

    /** A page or one of its resources failed to load; logged here, subclasses decide the rest. */
    open fun onWebError(description: String?, code: String?, url: String, forMainFrame: Boolean) {
        Timber.w("web error %s %s at %s (main frame: %s)", code, description, url, forMainFrame)
    }

    /** Hands [effect] to the screen. */
    fun emitEffect(effect: Any) {
        actions.value = effect
    }
}

/*
 * Base AppCompat dialog fragment that owns a view model and a lazily built UI scope. onViewCreated
 * initialises the view model, then observes its errors with an ErrorCallback bound to the view
 * lifecycle. getErrorView always returns null. The scope is closed in onDestroy only when
 * isFinalState(this) holds.
 */
package app.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.ErrorCallback
import callbacks.ScopeFactory
import timber.log.Timber
import message.ErrorHost
import message.ErrorViewProvider
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import scopes.UiScopeComponent

abstract class ScopedActivity<ViewModel : BaseViewModel> : androidx.appcompat.app.AppCompatDialogFragment(), UiScopeComponent, ErrorViewProvider, ErrorHost {
    private val scope = lazy(ScopeFactory(this, 10))

    private var stateSaved: Boolean = false

    abstract fun getViewModel(): ViewModel

    abstract fun getLayoutId(): Int

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both steps call getViewModel(). Initialisation and observation reach the same view model
        // only if it returns one instance each time.
        getViewModel().onInitialize()
        getViewModel().errors.observe(
            getViewLifecycleOwner(),
            ErrorCallback(this, 14)
        )
    }

    final override fun getErrorView(): View? = null

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    /**
     * The flag stays true until the next onResume, and isInstanceStateSaved reports it.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onDestroy() {
        if (isFinalState(this)) {
            getScope().close()
            Timber.d("Destroy UI scope for: ${javaClass.simpleName}, tag: $tag")
        }
        super.onDestroy()
    }

    final override fun getKoin(): Koin = GlobalContext.get()

    final override fun getScope(): Scope = scope.value as Scope

    final override fun isInstanceStateSaved(): Boolean = stateSaved
}

/*
 * Base for bottom-sheet dialogs that inflate a layout given by subclasses and expose a UI scope to
 * the dependency container. The stateSaved flag turns true in onSaveInstanceState and false again
 * on each onResume, and isInstanceStateSaved reports it. onDestroy closes the scope only when
 * isFinalState(this) holds.
 */
package app.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.ScopeFactory
import timber.log.Timber
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import scopes.UiScopeComponent

abstract class BaseLayoutFragment<ViewModel> : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), UiScopeComponent {
    /**
     * The scope is built on the first getScope() call. If nothing asked for it earlier, the close
     * in onDestroy is that first call.
     */
    private val scope = lazy(ScopeFactory(this, 13))

    private var stateSaved: Boolean = false

    abstract fun getLayoutId(): Int

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    final override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    final override fun onDestroy() {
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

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

/**
 * The UI scope is created on first getScope() call and closed in onDestroy only when isFinalState
 * holds.
 *
 * The base of the bottom dialogs that own a view model (return list, delete account, courier-call
 * reasons, which names it BaseBottomDialog) and of the payment web view.
 */
abstract class ScopedFragment<ViewModel : BaseViewModel> : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), UiScopeComponent {
    private val scope = lazy(ScopeFactory(this, 9))

    private var stateSaved: Boolean = false

    abstract val viewModel: ViewModel

    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.onInitialize()
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume and set after the state is saved; isInstanceStateSaved reports
        // this flag.
        stateSaved = false
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onDestroy() {
        // On a non-final destroy the scope is left open.
        if (isFinalState(this)) {
            getScope().close()
            Timber.d("Destroy UI scope for: ${javaClass.simpleName}, tag: $tag")
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Runs before super so the view lifecycle owner still exists when observers are removed.
        viewModel
            .state
            .removeObservers(getViewLifecycleOwner())
        super.onDestroyView()
    }

    final override fun getKoin(): Koin = GlobalContext.get()

    final override fun getScope(): Scope = scope.value as Scope

    final override fun isInstanceStateSaved(): Boolean = stateSaved
}

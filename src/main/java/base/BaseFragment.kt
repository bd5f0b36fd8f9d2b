package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.UiHelpers
import app.presentation.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.setVisibleIf
import message.ErrorHost
import message.ErrorViewProvider
import message.LoadingState
import message.MessageData
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.lanlalix.recipient.R

/**
 * The base of the screens that edit or cancel an order and of the in-app web view: it inflates
 * [getLayoutId], starts the [viewModel], shows [containerView] while the view model loads and hands
 * the loading flag to [onLoadingState], and shows the view model's errors.
 *
 * The screen's Koin [scope] is Koin's own fragment scope (AndroidScopeComponent), because these
 * screens get their view model with Koin's `by viewModel()`, which resolves from that scope, and
 * their view models are declared in the DI modules' `scope<Screen>` blocks. Like the other bases it
 * is a bottom-sheet dialog fragment, so a screen may set its dialog style (the web view's full-screen
 * style); placed in a container by navigation it acts as a plain fragment.
 */
abstract class BaseFragment<VM : BaseViewModel> : BottomSheetDialogFragment(), AndroidScopeComponent,
    ErrorViewProvider, ErrorHost {

    /** Created on first use, named after the screen's class; Koin closes it when the screen is destroyed. */
    override val scope: Scope by fragmentScope()

    abstract val viewModel: VM

    abstract fun getLayoutId(): Int

    /** The progress view shown while the view model loads; null when the screen has none. */
    open val containerView: View?
        get() = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onInitialize()
        // The view model's loading state arrives on navigation (BaseViewModel.loadData).
        viewModel.navigation.observe(viewLifecycleOwner) { state: LoadingState ->
            containerView?.setVisibleIf(state.isLoading)
            onLoadingState(state.isLoading)
        }
        // Errors go to the shared display: the full-screen error view or a snackbar.
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            val data = error as? MessageData ?: return@observe
            UiHelpers.showErrorState(this, data.title, data.message, data.type, null, data.respectBottomView, this, this)
        }
    }

    /** Called with each loading flag of the view model, after [containerView] is shown or hidden. */
    open fun onLoadingState(loading: Boolean) = Unit

    /** The activity's error view, where full-screen errors are shown; a screen may name its own. */
    override fun getErrorView(): View? = requireActivity().findViewById(R.id.errorView)
}

package app.presentation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.UiHelpers
import app.ui.delegates.ViewClickListener
import callbacks.ScopeFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.datepicker.q_2
import com.google.android.material.snackbar.SnackbarContentLayout
import connection.ConnectionConsumer
import connectivity.ConnectivityChecker
import extensions.disposeSafely
import extensions.hideView
import extensions.setVisibleIf
import extensions.showView
import loading.LoadingType
import timber.log.Timber
import message.ErrorHost
import message.ErrorViewProvider
import message.MessageData
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdSearchToolbar
import ru.lanlalix.ui.components.DpdToolbar
import scopes.UiScopeComponent
import toolbar.ConnectionAwareToolbar

/**
 * Owns the UI scope, follows connectivity state while the view exists, and routes view model
 * errors and loading state to the overridable show hooks.
 */
abstract class BaseLoadingFragment<ViewModel : BaseViewModel> : Fragment(), ErrorViewProvider, ErrorHost, UiScopeComponent {
    private var stateSaved: Boolean = false

    private var disposable: bo.g_2? = null

    /**
     * Must stay declared above connectivityChecker, whose initializer calls getScope(); below it,
     * scope would still be null there.
     */
    private val scope = lazy(ScopeFactory(this, 11))

    /**
     * The checker is resolved from the scope on first access in onViewCreated, but the scope
     * argument is evaluated when this property is initialized.
     */
    private val connectivityChecker: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(getScope(), 0))

    abstract fun getViewModel(): ViewModel

    abstract fun getLayoutId(): Int

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Disposes any earlier subscription so a recreated view never leaves two running.
        disposable.disposeSafely()
        // Each connectivity state goes to ConnectionConsumer; errors are logged through LOG_ONE
        // instead of being rethrown.
        disposable = go.i_2((connectivityChecker.value as ConnectivityChecker).state)
            .i(qo.e_2.b)
            .e(un.b_2.a())
            .f(
                ConnectionConsumer(this, 29),
                ErrorLogger.LOG_ONE
            )

        // Initialization runs before errors are wired to this fragment.
        getViewModel().onInitialize()
        getViewModel().errors.observe(
            getViewLifecycleOwner(),
            ViewStateHandler(this, 0)
        )

        // Flag 1 casts every value to LoadingState, so values on navigation must be LoadingState
        // or the cast fails.
        val loadingHandler = ViewStateHandler(this, 1)
        getViewModel()
            .navigation
            .observe(getViewLifecycleOwner(), loadingHandler)
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onDestroyView() {
        // The subscription is made in onViewCreated, so it is disposed with the view, not with the
        // fragment.
        disposable.disposeSafely()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // On a non-final destroy the scope is left open.
        if (isFinalState(this)) {
            getScope().close()
            Timber.d("Destroy UI scope for: ${javaClass.simpleName}, tag: $tag")
        }
        super.onDestroy()
    }

    /**
     * Default null; a subclass that overrides this lets showLoading toggle its progress view.
     */
    open fun getProgressView(): View? = null

    open fun getContainerView(): View? = null

    /**
     * Looked up in the host activity; requireActivity throws if the fragment is not attached.
     */
    override fun getErrorView(): View? = requireActivity().findViewById<View>(R.id.errorView)

    /**
     * Each hook may return null, in which case that view is left untouched.
     */
    open fun showLoading(show: Boolean) {
        Timber.d("showLoading $show")
        getContainerView()?.setVisibleIf(show)
        if (show) {
            getProgressView()?.hideView()
            getErrorView()?.hideView()
        } else {
            getProgressView()?.showView()
        }
    }

    /**
     * The default only logs a warning, so subclasses that send a loading type must override this.
     */
    open fun showLoadingOfType(show: Boolean, type: LoadingType) {
        Timber.w("showLoading not implemented")
    }

    /**
     * Only a DpdToolbar or DpdSearchToolbar under vToolbar receives the flag; a missing view or
     * another view type is skipped.
     */
    open fun showNoConnection(show: Boolean) {
        getView()
            ?.findViewById<View>(R.id.vToolbar)
            ?.let { value ->
                val toolbar: ConnectionAwareToolbar? = value as? DpdToolbar ?: value as? DpdSearchToolbar
                toolbar
            }
            ?.setNoConnection(show)
        Timber.d("showNoConnectionError $show")
    }

    /**
     * requireView throws if called while the fragment has no view.
     */
    fun showLocationSnackbar() {
        val rootView = requireView()
        val shortLocationErrorText = getString(R.string.short_location_error)
        val snackbar = ge.l_2
            .i(rootView, shortLocationErrorText)

        val actionText = getString(R.string.settings)
        val onClickListener = q_2(snackbar, 1)
        val snackbarActionView = (snackbar.i
            .getChildAt(0) as SnackbarContentLayout)
            .getActionView()

        // With an empty action text the action is hidden and its listener cleared.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.C = true
            snackbarActionView.setVisibility(View.VISIBLE)
            snackbarActionView.setText(actionText)
            snackbarActionView.setOnClickListener(ViewClickListener(2, snackbar, onClickListener))
        } else {
            snackbarActionView.setVisibility(View.GONE)
            snackbarActionView.setOnClickListener(null)
            snackbar.C = false
        }

        // The f() call runs only while the bottom navigation is visible; a hidden or missing
        // navigation skips it.
        getActivity()
            ?.findViewById<BottomNavigationView>(R.id.bottomNavigation)
            ?.let { value ->
                if (value.getVisibility() == View.VISIBLE) {
                    snackbar.f()
                }
            }
        snackbar.j()
    }

    /**
     * This fragment is passed both as the error host and as the error view provider.
     */
    open fun showError(data: MessageData) {
        UiHelpers.showErrorState(
            this,
            data.title,
            data.message,
            data.type,
            null,
            data.respectBottomView,
            this,
            this
        )
    }

    final override fun getKoin(): Koin = GlobalContext.get()

    final override fun getScope(): Scope = scope.value as Scope

    final override fun isInstanceStateSaved(): Boolean = stateSaved

    /**
     * Uses the fragment tag, falling back to the class name when untagged.
     */
    final override fun toString(): String = tag ?: javaClass.simpleName
}

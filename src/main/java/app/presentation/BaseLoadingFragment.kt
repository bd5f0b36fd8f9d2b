/*
 * Base for screens whose view model drives loading, error and offline states. onViewCreated
 * subscribes to the connectivity checker from the UI scope and sends its states to
 * ConnectionConsumer. It then initialises the view model and observes its errors and navigation
 * through ViewStateHandler, which calls showError, showLoading or showLoadingOfType on this
 * fragment. The subscription lasts from onViewCreated to onDestroyView, while the scope lasts
 * until a final onDestroy.
 */
package app.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.UiHelpers
import callbacks.ScopeFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import connection.ConnectionConsumer
import connectivity.ConnectivityChecker
import extensions.disposeSafely
import extensions.hideView
import extensions.setVisibleIf
import extensions.showView
import loading.LoadingType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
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

abstract class BaseLoadingFragment<ViewModel : BaseViewModel> : Fragment(), ErrorViewProvider, ErrorHost, UiScopeComponent {
    private var stateSaved: Boolean = false

    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

    private val scope = lazy(ScopeFactory(this, 11))

    /**
     * The checker is resolved from the UI scope only on first access, so reading it also builds
     * the lazy scope. SYNCHRONIZED makes concurrent first reads share one instance.
     */
    private val connectivityChecker: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(getScope(), 0))

    abstract val viewModel: ViewModel

    abstract val layoutId: Int

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated runs once for each new view, so the previous subscription goes through
        // disposeSafely before it is replaced.
        disposable.disposeSafely()
        // distinctUntilChanged lets only changed states through. Checking runs on the io
        // scheduler, and results reach ConnectionConsumer on the main thread.
        disposable = (connectivityChecker.value as ConnectivityChecker).state.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConnectionConsumer(this, 29),
                ErrorLogger.LOG_ONE
            )

        // The view model is initialised before its LiveData is observed. Both observers are bound
        // to the view lifecycle owner, not to the fragment.
        viewModel.onInitialize()
        viewModel.errors.observe(
            getViewLifecycleOwner(),
            ViewStateHandler(this, 0)
        )

        val loadingHandler = ViewStateHandler(this, 1)
        viewModel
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
        disposable.disposeSafely()
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (isFinalState(this)) {
            getScope().close()
            Timber.d("Destroy UI scope for: ${javaClass.simpleName}, tag: $tag")
        }
        super.onDestroy()
    }

    open fun getProgressView(): View? = null

    open fun getContainerView(): View? = null

    /**
     * The error view is looked up in the host activity, not in this fragment's view, so
     * requireActivity throws while the fragment is detached.
     */
    override fun getErrorView(): View? = requireActivity().findViewById<View>(R.id.errorView)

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
     * ViewStateHandler calls this for loading states that carry a type. The base only logs a
     * warning, so subclasses that need typed loading must override it.
     */
    open fun showLoadingOfType(show: Boolean, type: LoadingType) {
        Timber.w("showLoading not implemented")
    }

    /**
     * Only a vToolbar that is a DpdToolbar or DpdSearchToolbar gets the flag. A missing view, a
     * missing toolbar or another view type leaves nothing but the log line.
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

    fun showLocationSnackbar() {
        // requireView throws when no view exists, so this works only between onCreateView and
        // onDestroyView.
        val rootView = requireView()
        val shortLocationErrorText = getString(R.string.short_location_error)
        val snackbar = Snackbar
            .make(rootView, shortLocationErrorText, Snackbar.LENGTH_LONG)

        val actionText = getString(R.string.settings)
        // The action opens the system's location settings.
        val onClickListener = View.OnClickListener { snackbar.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        snackbar.setAction(actionText, onClickListener)

        // The snackbar is anchored above the bottom navigation only while it is visible; a hidden
        // or missing navigation leaves it at the bottom.
        getActivity()
            ?.findViewById<BottomNavigationView>(R.id.bottomNavigation)
            ?.let { value ->
                if (value.getVisibility() == View.VISIBLE) {
                    snackbar.setAnchorView(value)
                }
            }
        snackbar.show()
    }

    /**
     * Forwards the message's title, text, type and respectBottomView flag to
     * UiHelpers.showErrorState, together with this fragment.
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
     * Uses the fragment tag when one is set and falls back to the class's simple name.
     */
    final override fun toString(): String = tag ?: javaClass.simpleName
}

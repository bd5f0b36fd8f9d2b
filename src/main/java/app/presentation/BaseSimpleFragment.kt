/*
 * Base for fragments without a view model that still react to connectivity and expose a UI scope.
 * While the view exists, connectivity states from the scope's checker go to ConnectionConsumer.
 * The subscription is replaced in onViewCreated and disposed in onDestroyView. stateSaved is true
 * from onSaveInstanceState until the next onResume, and onDestroy closes the scope only when
 * isFinalState(this) holds.
 */
package app.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import callbacks.ScopeFactory
import connection.ConnectionConsumer
import connectivity.ConnectivityChecker
import extensions.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import message.ErrorHost
import message.ErrorViewProvider
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import ru.lanlalix.recipient.R
import scopes.UiScopeComponent

abstract class BaseSimpleFragment<ViewModel> : Fragment(), ErrorViewProvider, ErrorHost, UiScopeComponent {
    private var stateSaved: Boolean = false

    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

    private val scope = lazy(ScopeFactory(this, 12))

    /**
     * First read in onViewCreated, and that read also builds the lazy scope.
     */
    private val connectivityChecker: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(getScope(), 1))

    abstract fun getLayoutId(): Int

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A subscription from a previous view goes through disposeSafely before the new one is
        // made, because onViewCreated runs for every recreated view.
        disposable.disposeSafely()
        // Each connectivity state goes to ConnectionConsumer; errors are logged through LOG_TWO instead
        // of being rethrown.
        disposable = (connectivityChecker.value as ConnectivityChecker).state.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConnectionConsumer(this, 0),
                ErrorLogger.LOG_TWO
            )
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

    final override fun onDestroy() {
        if (isFinalState(this)) {
            getScope().close()
            Timber.d("Destroy UI scope for: ${javaClass.simpleName}, tag: $tag")
        }
        super.onDestroy()
    }

    /**
     * The lookup goes through the host activity, so it throws when the fragment is not attached.
     */
    final override fun getErrorView(): View? = requireActivity().findViewById<View>(R.id.errorView)

    final override fun getKoin(): Koin = GlobalContext.get()

    final override fun getScope(): Scope = scope.value as Scope

    final override fun isInstanceStateSaved(): Boolean = stateSaved

    /**
     * The tag when set, otherwise the class's simple name.
     */
    final override fun toString(): String = tag ?: javaClass.simpleName
}

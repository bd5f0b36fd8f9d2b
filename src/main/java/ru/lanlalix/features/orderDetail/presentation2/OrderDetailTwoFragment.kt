package ru.lanlalix.features.orderDetail.presentation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import app.order.change.ActionOption
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import connectivity.ConnectivityChecker
import org.koin.core.Koin as KoinContainer
import org.koin.core.context.GlobalContext as KoinContextHolder
import org.koin.core.scope.Scope as KoinScope
import logging.AppLogger
import app.order.change.OrderDetailTwoFragmentArgs
import app.order.change.OrderDetailViewModel as OrderDetailTwo2ViewModel
import app.order.change.ConnectionStateObserver
import app.order.change.OrderDetailScreen
import app.order.change.OrderDetailTwoEventHandler
import orderdialogs.OrderDetailDialogCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.disposeSafely as disposeQuietly
import extensions.hideKeyboard as hideKeyboardInFragment
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.schedulers.Schedulers as WorkerSchedulers
import org.koin.android.scope.AndroidScopeComponent as UiScopeComponent
import org.koin.androidx.scope.createFragmentScope
import timber.log.Timber
import theme.RecipientTheme

/**
 * The order's data (the detail's second screen): like the first detail screen, it hands the order
 * from the navigation args to the content, whose view model loads it, and the content's messages
 * and navigation to OrderDetailTwoEventHandler. Dialog callbacks do nothing here.
 */
class OrderDetailTwoFragment : Fragment(), UiScopeComponent, OrderDetailDialogCallback {

    // Not linked to the activity's scope: the checker below takes the scope while the fragment is
    // constructed, before it has an activity.
    override val scope: KoinScope by lazy { createFragmentScope(false) }

    val viewModel: OrderDetailTwo2ViewModel by viewModel()
    /** The navigation args, which the event handler reads too (hasFieldsForChanges). */
    val viewModelDelegate = navArgs<OrderDetailTwoFragmentArgs>()
    private val viewModelData by viewModelDelegate

    // The fragment scope is taken when the fragment is constructed, the checker itself on first use.
    private val networkStatusChecker: ConnectivityChecker by scope.let { fragmentScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { fragmentScope.get<ConnectivityChecker>() }
    }

    private var subscription: SubscriptionHandle? = null

    val koin: KoinContainer
        get() = KoinContextHolder.get()

    val isBackHandled: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RecipientTheme {
                    // Messages, intervals, text to share and navigation go to the event handler's
                    // streams 0 to 3.
                    OrderDetailScreen(
                        viewModel,
                        OrderDetailTwoEventHandler(this@OrderDetailTwoFragment, 0),
                        OrderDetailTwoEventHandler(this@OrderDetailTwoFragment, 1),
                        OrderDetailTwoEventHandler(this@OrderDetailTwoFragment, 2),
                        OrderDetailTwoEventHandler(this@OrderDetailTwoFragment, 3),
                        childFragmentManager,
                        viewModelData.orderId,
                        viewModelData.editImmediately,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        if (!scope.closed) {
            scope.close()
            AppLogger.debug("Destroy UI scope for: OrderDetailTwoFragment, tag: $tag")
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        subscription.disposeQuietly()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideKeyboardInFragment()
        // This drops any handle left from an earlier view, so only one subscription triggers
        // refreshes.
        subscription.disposeQuietly()
        subscription = networkStatusChecker.state
            .subscribeOn(WorkerSchedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            // The offline banner follows the connection (ConnectionStateObserver).
            .doOnNext(ConnectionStateObserver(this))
            .subscribe({
                // Once online, the view model reloads the operations if their cache has expired.
                // Errors are only logged.
                if (it) viewModel.onAction(ActionOption.optionB)
            }, { Timber.e(it) })
    }

    /**
     * A time-slot pick is ignored on this screen, and no progress is shown.
     */
    override fun onItemSelected(position: Int) {
    }

    override fun hideProgress() {
    }
}

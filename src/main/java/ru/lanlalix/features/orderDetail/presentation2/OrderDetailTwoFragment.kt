package ru.lanlalix.features.orderDetail.presentation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import connectivity.ConnectivityChecker
import org.koin.core.Koin as KoinContainer
import org.koin.core.context.GlobalContext as KoinContextHolder
import org.koin.core.scope.Scope as KoinScope
import logging.AppLogger
import app.order.change.OrderDetailTwoFragmentArgs
import orderdialogs.OrderDetailDialogCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import rxextensions.disposeQuietly
import rxextensions.hideKeyboardInFragment
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import rxmain.MainThreadScheduler
import rxoperators.WrappedStream
import rxworkers.WorkerSchedulers
import uiscope.UiScopeComponent
import theme.RecipientTheme

/**
 * Like the first detail screen, but passes the order and cargo numbers from the navigation args to
 * the content. Dialog callbacks do nothing here.
 */
class OrderDetailTwoFragment : Fragment(), UiScopeComponent, OrderDetailDialogCallback {

    override val scope: KoinScope by lazy { createFragmentScope() }

    val viewModel: OrderDetailTwo2ViewModel by viewModel()
    private val viewModelData by navArgs<OrderDetailTwoFragmentArgs>()

    // The fragment scope is taken when the fragment is constructed, the checker itself on first use.
    private val networkStatusChecker: ConnectivityChecker by scope.let { fragmentScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { fragmentScope.get<ConnectivityChecker>() }
    }

    private var subscription: SubscriptionHandle? = null

    override val koin: KoinContainer
        get() = KoinContextHolder.get()

    override val isBackHandled: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RecipientTheme {
                    OrderDetailContent(
                        navigator = context.getNavigator(),
                        orderNum = viewModelData.orderNum,
                        cargoInfoNum = viewModelData.cargoInfoNum,
                        state = viewModel.mutableState.collectAsState(),
                        setWeekendHighlight = viewModel.setWeekendHighlight,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        if (isScopeAlive()) {
            scope.close()
            AppLogger.d("Destroy UI scope for: OrderDetailTwoFragment, tag: $tag")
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
        subscription = WrappedStream(networkStatusChecker.isConnected)
            .subscribeOn(WorkerSchedulers.io)
            .observeOn(MainThreadScheduler.get())
            .subscribe({
                // A refresh runs only when online and the view model asks for one. Errors are only
                // logged.
                if (it && viewModel.shouldRefreshData) viewModel.refreshData()
            }, { it.logStackTrace() })
    }

    /**
     * A time-slot pick is ignored on this screen, and no progress is shown.
     */
    override fun onItemSelected(position: Int) {
    }

    override fun hideProgress() {
    }
}

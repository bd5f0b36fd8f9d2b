package ru.lanlalix.features.orderDetail.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import connectivity.ConnectivityChecker
import fragmentresults.observeDialogResult
import org.koin.core.Koin as KoinContainer
import org.koin.core.context.GlobalContext as KoinContextHolder
import org.koin.core.scope.Scope as KoinScope
import logging.AppLogger
import orderdetail.OrderDetailOneFragmentArgs
import orderdetail.OrderDetailViewModel
import orderdialogs.OrderDetailDialogCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import rxextensions.disposeQuietly
import rxextensions.hideKeyboardInFragment
import rxextensions.withSchedulers
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import rxmain.MainThreadScheduler
import rxoperators.WrappedStream
import rxworkers.WorkerSchedulers
import uiscope.UiScopeComponent
import theme.RecipientTheme

/**
 * Order detail screen whose state lives in the view model; it also handles time-slot picks from
 * the dialog and the dialog's request to hide progress.
 */
class OrderDetailOneFragment : Fragment(), UiScopeComponent, OrderDetailDialogCallback {

    /**
     * The scope is created on first access and closed in onDestroy.
     */
    override val scope: KoinScope by lazy { createFragmentScope() }

    val viewModel: OrderDetailViewModel by viewModel()
    private val viewModelData by navArgs<OrderDetailOneFragmentArgs>()

    // The fragment scope is taken when the fragment is constructed, the checker itself on first use.
    private val networkStatusChecker: ConnectivityChecker by scope.let { fragmentScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { fragmentScope.get<ConnectivityChecker>() }
    }
    private val contentState by lazy { OrderDetailContentState() }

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
                        state = viewModel.mutableState.collectAsState(),
                        setWeekendHighlight = viewModel.setWeekendHighlight,
                    )
                }
            }
        }
    }

    /**
     * The scope is closed only while still alive, and before super.onDestroy.
     */
    override fun onDestroy() {
        if (isScopeAlive()) {
            scope.close()
            AppLogger.d("Destroy UI scope for: OrderDetailOneFragment, tag: $tag")
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        subscription.disposeQuietly()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideKeyboardInFragment()
        subscribeCourierShowLocationState()
        subscribeCancelOrderResult()
        subscribeChangeDateTimeResult()
        // This drops any handle left from an earlier view, so one connectivity subscription
        // refreshes data per view.
        subscription.disposeQuietly()
        subscription = WrappedStream(networkStatusChecker.isConnected)
            .subscribeOn(WorkerSchedulers.io)
            .observeOn(MainThreadScheduler.get())
            .subscribe({
                // A refresh runs only when online and the view model asks for one. Errors are
                // logged and end this subscription.
                if (it && viewModel.shouldRefreshData) viewModel.refreshData()
            }, { it.logStackTrace() })
    }

    private fun subscribeChangeDateTimeResult() {
        // Only SUCCESSES reaches the view model; CANCELED and FAILED leave the screen unchanged.
        observeDialogResult<ChooseTimeSlotOrderState>("change_date_result_key") {
            when (it) {
                ChooseTimeSlotOrderState.CANCELED -> Unit
                ChooseTimeSlotOrderState.FAILED -> Unit
                ChooseTimeSlotOrderState.SUCCESSES -> {
                    viewModel.onChangeStatusOrderSuccessListener()
                }
            }
        }
    }

    private fun subscribeCancelOrderResult() {
        observeDialogResult<CancelOrderParams>("cancel_order_result_key") {
            viewModel.cancelOrder(it)
        }
    }

    private fun subscribeCourierShowLocationState() {
        observeDialogResult<String>("show_tracking_result_key") {
            viewModel.checkingReadyForGettingCoordinates(it)
        }
    }

    override fun onItemSelected(position: Int) {
        with(viewModel) {
            val config = checkoutConfig
            val state = mutableState
            // A position outside the time-slot list does nothing: no request and no progress.
            state.value.timeSlots.getOrNull(position)?.let {
                val timeSlotId = it.id
                val openedAt = screenOpenedAt
                // A slot can be picked only once the state holds an order number; a null one
                // throws here.
                val orderNum = state.value.orderNum!!
                config.setDialogItemClick(timeSlotId, null, null)
                // The handle goes to the view model's disposables, not this fragment's
                // subscription, so destroying the view does not dispose it.
                val disposable = orderRepository
                    .changeOrder(orderNum, null, timeSlotId, null, null, null, null, null, null)
                    .withSchedulers(schedulers)
                    .doOnSubscribe { onTimeSlotRequestStarted(openedAt) }
                    .doFinally { onTimeSlotRequestFinished(openedAt) }
                    .subscribe(
                        { result -> onTimeSlotChanged(openedAt, orderNum, result) },
                        { error -> onTimeSlotChangeFailed(openedAt, error) }
                    )
                disposables.add(disposable)
                // Progress is turned on after the request is subscribed; hideProgress turns it
                // off.
                config.showProgress(true)
            }
        }
    }

    override fun hideProgress() {
        viewModel.checkoutConfig.showProgress(false)
    }
}

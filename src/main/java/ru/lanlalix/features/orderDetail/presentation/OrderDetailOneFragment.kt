/*
 * Hosts the order detail screen as Compose content and hands OrderDetailContent the nav
 * controller, the view model's state and view model, and the navigation args. When the view is
 * created, it registers listeners for three dialog results by key and passes each result to the
 * view model. It also subscribes to the connectivity checker, so the view model gets the offline
 * flag and, when online, a Refresh. As the dialog callback, it turns a picked position into an
 * available time slot and starts the order change with the view model's objects. The Koin scope
 * lives until onDestroy, and the connectivity subscription from onViewCreated to onDestroyView.
 */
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
import orderdetail.Refresh
import orderdetail.SessionOption
import orderdialogs.OrderDetailDialogCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.disposeSafely as disposeQuietly
import extensions.hideKeyboard as hideKeyboardInFragment
import app.rx.applySchedulers as withSchedulers
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.schedulers.Schedulers as WorkerSchedulers
import org.koin.android.scope.AndroidScopeComponent as UiScopeComponent
import theme.RecipientTheme
import androidx.navigation.fragment.findNavController
import app.common.UiHelpers
import app.delivery.AvailableInterval
import extensions.hideView
import message.ErrorViewProvider
import message.MessageData
import org.koin.androidx.scope.createFragmentScope
import ru.lanlalix.recipient.R
import timber.log.Timber

class OrderDetailOneFragment : Fragment(), UiScopeComponent, OrderDetailDialogCallback {

    /**
     * The scope is created on first access and closed in onDestroy.
     */
    // Not linked to the activity's scope: the checker below takes the scope while the fragment is
    // constructed, before it has an activity.
    override val scope: KoinScope by lazy { createFragmentScope(false) }

    /**
     * The same instance goes to the content both as the state source and as the action target.
     */
    val viewModel: OrderDetailViewModel by viewModel()
    /**
     * The args are read from the fragment arguments on first access and passed to the content
     * unchanged.
     */
    private val viewModelData by navArgs<OrderDetailOneFragmentArgs>()

    // The fragment scope is taken when the fragment is constructed, the checker itself on first use.
    private val networkStatusChecker: ConnectivityChecker by scope.let { fragmentScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { fragmentScope.get<ConnectivityChecker>() }
    }

    /**
     * Kept so that onDestroyView, or a repeated onViewCreated, can dispose the connectivity
     * subscription; it is null before the first view exists.
     */
    private var subscription: SubscriptionHandle? = null

    /**
     * Reads the global Koin instance on each access, not the fragment scope.
     */
    val koin: KoinContainer
        get() = KoinContextHolder.get()

    /**
     * Constant false.
     */
    val isBackHandled: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built each time the view is created; collectAsState makes the
        // content recompose when the view model's state changes.
        return ComposeView(requireContext()).apply {
            setContent {
                RecipientTheme {
                    OrderDetailContent(
                        navigator = findNavController(),
                        state = viewModel.state.collectAsState(),
                        viewModel = viewModel,
                        args = viewModelData,
                        onShowMessage = ::showMessage,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // The closed check makes a repeated onDestroy skip both the close and the log.
        if (!scope.closed) {
            scope.close()
            AppLogger.debug("Destroy UI scope for: OrderDetailOneFragment, tag: $tag")
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Ends the connectivity subscription, so it does not outlive the view.
        subscription.disposeQuietly()
        // A full-screen error of this screen goes with it.
        requireActivity().findViewById<View>(R.id.errorView)?.hideView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog listeners are registered again each time a view is created.
        hideKeyboardInFragment()
        subscribeCourierShowLocationState()
        subscribeCancelOrderResult()
        subscribeChangeDateTimeResult()
        // Disposing first means a recreated view never keeps two connectivity subscriptions.
        subscription.disposeQuietly()
        // Work runs on io and results arrive on the main thread. A true state sends
        // SessionOption(false) and then Refresh, and a false state sends only SessionOption(true).
        subscription = networkStatusChecker.state
            .subscribeOn(WorkerSchedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({
                // The offline banner follows the connection; once online, the view model refreshes
                // what has expired. Errors are logged and end this subscription.
                viewModel.onAction(SessionOption(!it))
                if (it) viewModel.onAction(Refresh)
            }, { Timber.e(it) })
    }

    private fun subscribeChangeDateTimeResult() {
        // Only SUCCESSES reaches the view model; CANCELED and FAILED are ignored.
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
            // The dialog's params are passed to the view model as received.
            viewModel.cancelOrder(it)
        }
    }

    private fun subscribeCourierShowLocationState() {
        observeDialogResult<String>("show_tracking_result_key") {
            // The string that the tracking dialog returns goes to the view model's check as it is.
            viewModel.checkingReadyForGettingCoordinates(it)
        }
    }

    /**
     * The position counts only AvailableInterval entries. With one other item followed by two
     * AvailableIntervals, position 1 picks the second AvailableInterval. A position out of range
     * does nothing.
     */
    override fun onItemSelected(position: Int) {
        with(viewModel) {
            val config = checkoutConfig
            val state = viewModel.state
            state.value.intervals.filterIsInstance<AvailableInterval>().getOrNull(position)?.let {
                val timeSlotId = it.id
                // The value is captured before the request, and all four callbacks get it even if
                // requestId changes in the meantime.
                val openedAt = requestId
                // A slot can be picked only once the state holds an order id; a null one throws
                // here.
                val orderNum = state.value.orderId!!
                config.setDialogItemClick(timeSlotId, null, null)
                // Only the order number and the time slot id are sent, and every other argument is
                // null. doOnSubscribe and doFinally wrap the request with the started and finished
                // callbacks.
                val disposable = changeOrder
                    .changeOrder(orderNum, null, timeSlotId, null, null, null, null, null, null)
                    .withSchedulers(schedulers)
                    .doOnSubscribe { onTimeSlotRequestStarted(openedAt) }
                    .doFinally { onTimeSlotRequestFinished(openedAt) }
                    .subscribe(
                        { result -> onTimeSlotChanged(openedAt, orderNum, result) },
                        { error -> onTimeSlotChangeFailed(openedAt, error) }
                    )
                // The request is kept in the view model's disposables, not in the fragment's
                // subscription.
                disposables.add(disposable)
                // Progress is turned on after the request is subscribed; hideProgress turns it
                // off.
                config.showProgress(true)
            }
        }
    }

    /**
     * Shows a message of the view model as its type says: full screen on the activity's error
     * view (a failed load), or a snackbar.
     */
    private fun showMessage(message: MessageData) = UiHelpers.showErrorState(
        this, message.title, message.message, message.type, null, message.respectBottomView, null,
        object : ErrorViewProvider {
            // The error view is looked up again on each call and may be null.
            override fun getErrorView(): View? = requireActivity().findViewById(R.id.errorView)
        }
    )

    /**
     * Clears the progress that onItemSelected turned on.
     */
    override fun hideProgress() {
        viewModel.checkoutConfig.showProgress(false)
    }
}

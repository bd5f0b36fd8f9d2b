/*
 * Backs the return-order tab screen: it keeps each tab's entered inputs and the selected tab, and
 * turns tab actions into state updates, events or a send. The init block subscribes to the
 * repository's change stream on the given schedulers and feeds each emission to a kind-9
 * StateHandler; onCleared disposes that subscription. Sending runs as a coroutine on the IO
 * dispatcher and brackets the repository call with loading on and off. The companion logs the
 * result of a permission prompt to analytics, tagged by screen kind and tab.
 */
package app.provider

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import analytics.AnalyticsHub
import app.handlers.StateHandler
import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable as Subscription
import app.orders.ChangeOrderInteractor
import app.presentation.BaseViewModel
import app.reactive.RxUtils
import app.reducers.StateReducer
import app.returnanalytics.DeliveryMapService
import app.returnanalytics.DeliveryMapServiceImpl
import returnorder.repository.ReturnRepository
import app.region.model.OrderReturnInputsData as ReturnInputs
import app.returntab.ReturnTabAction
import app.device.SchedulersKt as SchedulerProvider

import java.util.HashMap

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import logging.LogErrorConsumer
import ru.lanlalix.features.returnOrder.Event
import ru.lanlalix.features.returnOrder.ReturnUiState

import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType

class ReturnTabViewModel(
    val repository: ReturnRepository,
    schedulers: SchedulerProvider,
    val analytics: DeliveryMapService,
    val orderInteractor: ChangeOrderInteractor,
    val analyticsHub: AnalyticsHub
) : BaseViewModel(ReturnViewState(false, InitialScreenState, null)) {

    var isFirstLoad: Boolean = true

    /**
     * Holds the inputs entered on each tab; a tab without an entry is treated as not filled in.
     */
    val tabInputs: HashMap<ReturnTabType, ReturnInputs?> = HashMap()

    /**
     * The tab whose inputs are sent, DEPARTMENT until changed.
     */
    var selectedTab: ReturnTabType = ReturnTabType.DEPARTMENT

    /** ERROR after a send that failed (the screen shows its no-connection banner), else CONTENT. */
    val uiState = MutableLiveData(ReturnUiState.CONTENT)

    var subscription: Subscription? = null
        private set

    init {
        RxUtils.disposeSafely(subscription)
        // Repository changes are delivered through the schedulers given here; stream errors are
        // logged through Timber instead of breaking the screen.
        subscription = RxUtils.withSchedulers(repository.changes, schedulers)
            .subscribe(StateHandler(this, 9), LogErrorConsumer(Timber.Forest, 9))
    }

    override fun onCleared() {
        RxUtils.disposeSafely(subscription)
        super.onCleared()
    }

    fun onTabAction(action: ReturnTabAction) {
        // Dispatches on the action's ordinal: 0 sends the selected tab's inputs, 1 emits
        // ReturnInfoEffect and 2 applies reducer 26. Any other ordinal throws
        // NoWhenBranchMatchedException.
        when (action.ordinal) {
            0 -> {
                val tab = selectedTab
                val inputs = tabInputs.getOrDefault(tab, null)
                if (inputs != null) {
                    // Reducer 27 is applied on the calling thread before the send is launched; the
                    // function then returns and skips the empty-inputs log.
                    updateState(StateReducer(27))
                    viewModelScope.launch(Dispatchers.IO) { createReturn(inputs) }
                    return
                }
                Timber.e("Empty inputs data!")
            }
            1 -> sendEvent(ReturnInfoEffect)
            2 -> updateState(StateReducer(26))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Sends the return from the shown tab's [inputs]: a pickup from an address (HOME) or a drop at
     * a terminal. Made, the screen closes (Event.Navigation); failed, the form comes back with the
     * reason as a message and the no-connection banner. The toolbar's progress shows meanwhile.
     */
    private suspend fun createReturn(inputs: ReturnInputs) {
        loadData(true, null)
        try {
            if (inputs.tabType == ReturnTabType.HOME) repository.createFromAddress(inputs) else repository.createFromTerminal(inputs)
            uiState.postValue(ReturnUiState.CONTENT)
            sendEvent(Event.Navigation)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            // Reducer 26 is the same update action ordinal 2 applies.
            updateState(StateReducer(26))
            uiState.postValue(ReturnUiState.ERROR)
            // A failure without a message shows an empty string.
            sendEvent(Event.Content(e.message.orEmpty()))
        } finally {
            // Runs on success, failure and cancellation alike, so the progress indicator is always
            // cleared.
            loadData(false, null)
        }
    }

    companion object {
        @JvmStatic
        fun logPermissionResult(viewModel: ReturnTabViewModel, isGranted: Boolean) {
            // Assumes the concrete DeliveryMapServiceImpl; any other implementation fails with
            // ClassCastException.
            val service = viewModel.analytics as DeliveryMapServiceImpl
            val returnType = viewModel.selectedTab
            val hub = service.analyticsHub
            // The event name depends on whether the list screen or the card screen is shown.
            val eventName = if (service.isListScreen) "Return_tap_list_result" else "Return_tap_card_result"
            val answer = if (isGranted) "granted" else "not_granted"
            // Category 1 is the department tab, 2 any other tab
            val category = if (returnType == ReturnTabType.DEPARTMENT) 1 else 2
            // Sends a granted or not_granted answer with the tab category, for example
            // "Return_tap_card_result" with answer "granted" and Category 1 for the department
            // tab.
            hub.logEvent(eventName, mapOf("answer" to answer, "Category" to category))
        }
    }
}

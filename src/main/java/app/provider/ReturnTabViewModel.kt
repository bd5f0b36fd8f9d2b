package app.provider

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x0_2

import app.coroutines.AppDispatchers
import analytics.AnalyticsHub
import app.handlers.StateHandler
import timber.log.Timber
import app.observers.Subscription
import app.orders.ChangeOrderInteractor
import app.presentation.BaseViewModel
import app.reactive.RxUtils
import app.reducers.StateReducer
import app.returnanalytics.DeliveryMapService
import app.returnanalytics.DeliveryMapServiceImpl
import returnorder.ReturnDepartmentsInteractor
import app.returninputs.ReturnInputs
import app.returntab.ReturnTabAction
import app.schedulers.SchedulerProvider

import java.util.HashMap

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.launch

import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType

class ReturnTabViewModel(
    val repository: ReturnDepartmentsInteractor,
    schedulers: SchedulerProvider,
    val analytics: DeliveryMapService,
    val orderInteractor: ChangeOrderInteractor,
    val analyticsHub: AnalyticsHub
) : BaseViewModel<ReturnTabState>(ReturnTabState(false, InitialScreenState, null)) {

    var isFirstLoad: Boolean = true

    /**
     * A tab may be missing or map to null; both count as having no inputs.
     */
    val tabInputs: HashMap<ReturnTabType, ReturnInputs?> = HashMap()

    var selectedTab: ReturnTabType = ReturnTabType.DEPARTMENT

    var subscription: Subscription? = null
        private set

    init {
        RxUtils.disposeSafely(subscription)
        // Changes arrive on the provided schedulers; errors go to LogErrorConsumer instead of
        // breaking the stream.
        subscription = RxUtils.withSchedulers(repository.changes, schedulers)
            .subscribe(StateHandler(this, 9), LogErrorConsumer)
    }

    override fun onCleared() {
        // Dispose first, so no change is delivered to a cleared view model.
        RxUtils.disposeSafely(subscription)
        super.onCleared()
    }

    fun onTabAction(action: ReturnTabAction) {
        when (action.ordinal) {
            0 -> {
                val tab = selectedTab
                // Without inputs for the selected tab, only an error is logged and the state stays
                // unchanged.
                val inputs = tabInputs.getOrDefault(tab, null)
                if (inputs != null) {
                    // The state is updated before the background work starts, so it shows before
                    // that work finishes.
                    setState(StateReducer(27))
                    viewModelScope.launch(AppDispatchers.background, block = x0_2(this, inputs, null, 8))
                    return
                }
                Timber.e("Empty inputs data!")
            }
            1 -> sendEffect(ReturnInfoEffect)
            2 -> setState(StateReducer(26))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        @JvmStatic
        fun logPermissionResult(viewModel: ReturnTabViewModel, isGranted: Boolean) {
            // This assumes the concrete DeliveryMapServiceImpl; any other DeliveryMapService
            // throws ClassCastException.
            val service = viewModel.analytics as DeliveryMapServiceImpl
            val returnType = viewModel.selectedTab
            val hub = service.analyticsHub
            // The event name depends on whether the list screen or the card screen is shown.
            val eventName = if (service.isListScreen) "Return_tap_list_result" else "Return_tap_card_result"
            val answer = if (isGranted) "granted" else "not_granted"
            // Category 1 is the department tab, 2 any other tab
            val category = if (returnType == ReturnTabType.DEPARTMENT) 1 else 2
            hub.logEvent(eventName, mapOf("answer" to answer, "Category" to category))
        }
    }
}

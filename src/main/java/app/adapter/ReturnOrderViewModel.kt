package app.adapter

import java.util.concurrent.TimeUnit
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import returnorder.ReturnDepartmentsInteractor
import logging.Loggers
import mapping.MappedObservable
import observers.CallbackObserver
import observers.CallbackSingleObserver
import operators.HiddenObservable
import app.region.model.City
import providers.SchedulersProvider
import app.device.StringResolver
import app.orderreturn.OrderReturnTextInputs
import app.presentation.BaseViewModel
import returnorder.DefaultStateReducer
import io.reactivex.rxjava3.core.Observable as ObservableStream
import subjects.EventSubject
import app.ui2.PreferenceProperty

class ReturnOrderViewModel(
    val schedulers: SchedulersProvider,
    val router: StringResolver,
    val repository: ReturnDepartmentsInteractor,
    val orderId: String,
) : BaseViewModel(router, orderId, repository) {

    var disposable: CallbackObserver? = null

    override val tabType = ReturnTabType.DEPARTMENT
    var step: City = City.EMPTY

    val debouncer = EventSubject()

    override fun loadData() {
        // Only the order-input mode loads the order by id. Every other mode starts from the
        // default state.
        val isOrderInput = inputs == OrderReturnTextInputs.ORDER_INPUT
        if (!isOrderInput) {
            setState(DefaultStateReducer.INSTANCE)
        } else {
            val single = PreferenceProperty.applySingleSchedulers(repository.loadOrder(orderId), schedulers)
            val onSuccess = ReturnOrderAction(this, 2)
            val onError = ReturnOrderAction(this, 3)
            val observer = CallbackSingleObserver(1, onSuccess, onError)
            single.subscribe(observer)
            // The observer is registered with the view model's disposables so it can be disposed
            // along with them.
            disposables.add(observer)
        }
        // The previous updates subscription is disposed first, so calling loadData again does not
        // stack duplicate listeners.
        PreferenceProperty.disposeSafely(disposable)
        val updates = PreferenceProperty.applySchedulers(repository.updates, schedulers)
        val onUpdate = ReturnOrderAction(this, 7)
        val logger = Loggers.DEFAULT
        disposable = updates.subscribe(onUpdate, ErrorLogAction(logger, 2))
        // The search stream is disposed before resubscribing, for the same reason.
        PreferenceProperty.disposeSafely(searchDisposable as SubscriptionHandle?)
        val hidden: ObservableStream = HiddenObservable(debouncer)
        val unit = TimeUnit.MILLISECONDS
        // Waits 500 ms after the last input before searching.
        val debounced = hidden.debounce(500L)
        val onQuery = ReturnOrderAction(this, 4)
        // Action 4 maps each debounced query. The two subscribe arguments then receive emitted
        // items and errors.
        searchDisposable = PreferenceProperty.applySchedulers(MappedObservable(debounced, onQuery, 0), schedulers)
            .subscribe(ReturnOrderAction(this, 5), ReturnOrderAction(this, 6))
    }

    public override fun onCleared() {
        // Only the updates subscription is disposed here, before the base cleanup runs.
        PreferenceProperty.disposeSafely(disposable)
        super.onCleared()
    }
}

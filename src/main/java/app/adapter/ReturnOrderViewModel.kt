/*
 * View model for the department tab of a return order. On initial load it either applies the
 * default state or fetches the order info by id, and then it subscribes to the selected department
 * and to a debounced search stream. Results and errors go to ReturnOrderEventHandler callbacks
 * picked by number. The subscriptions live in disposables, in the disposable field and in
 * searchDisposable.
 */
package app.adapter

import java.util.concurrent.TimeUnit
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import returnorder.ReturnDepartmentsInteractor
import logging.LogErrorConsumer as ErrorLogAction
import app.rx.applySchedulers
import io.reactivex.rxjava3.disposables.Disposable as CallbackObserver
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import app.adapter.ReturnOrderEventHandler as ReturnOrderAction
import app.region.model.City
import app.device.SchedulersKt as SchedulersProvider
import app.device.StringResolver
import app.orderreturn.OrderReturnTextInputs
import returnstate.BaseReturnOrderViewModel as BaseViewModel
import returnorder.DefaultStateReducer
import io.reactivex.rxjava3.core.Observable as ObservableStream
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui2.PreferenceProperty

class ReturnOrderViewModel(
    val schedulers: SchedulersProvider,
    val router: StringResolver,
    val repository: ReturnDepartmentsInteractor,
    val orderId: String,
) : BaseViewModel(router, orderId, repository.dependencies) {

    /**
     * Holds the selected-department subscription, which is kept apart from disposables. It is
     * disposed before each new subscription and in onCleared.
     */
    var disposable: CallbackObserver? = null

    override val tabType = ReturnTabType.DEPARTMENT
    override var city: City = City.EMPTY

    /**
     * Search texts pushed here feed the debounced query stream set up in loadInitialData.
     */
    val debouncer = PublishSubject.create<String>()

    override fun loadInitialData() {
        // Only a form not filled in yet loads the order by id. A filled one (its view made again)
        // starts from the default state.
        val isOrderInput = data == OrderReturnTextInputs.EMPTY
        if (!isOrderInput) {
            setState(DefaultStateReducer.INSTANCE)
        } else {
            // Handler 2 receives the loaded order info and handler 3 receives the failure.
            val single = repository.loadOrderInfo(orderId).applySchedulers(schedulers)
            val onSuccess = ReturnOrderAction(this, 2)
            val onError = ReturnOrderAction(this, 3)
            val observer = single.subscribe(onSuccess, onError)
            disposables.add(observer)
        }
        // Disposing the previous subscription first keeps a repeated load from running two
        // department subscriptions. The same holds for the search subscription below.
        PreferenceProperty.disposeSafely(disposable)
        val updates = repository.selectedDepartment.applySchedulers(schedulers)
        val onUpdate = ReturnOrderAction(this, 7)
        val logger = Timber.Forest
        disposable = updates.subscribe(onUpdate, ErrorLogAction(logger, 2))
        PreferenceProperty.disposeSafely(searchDisposable as SubscriptionHandle?)
        val hidden: ObservableStream<String> = debouncer.hide()
        val unit = TimeUnit.MILLISECONDS
        // Waits 500 ms after the last input before searching.
        val debounced = hidden.debounce(500L, unit)
        val onQuery = ReturnOrderAction(this, 4)
        // switchMapSingle drops an older query's pending result once a newer query passes the
        // debounce. Handler 4 must return a Single, and results then go to handler 5 and errors to
        // handler 6.
        searchDisposable = debounced.switchMapSingle { onQuery.apply(it) as Single<*> }.applySchedulers(schedulers)
            .subscribe(ReturnOrderAction(this, 5), ReturnOrderAction(this, 6))
    }

    public override fun onCleared() {
        // The department subscription is not in disposables, so it is disposed here before the
        // base cleanup runs.
        PreferenceProperty.disposeSafely(disposable)
        super.onCleared()
    }
}

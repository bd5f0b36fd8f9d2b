/*
 * Loads the return order's terminals for one city and filters them by search text, building Rx
 * chains whose steps are DepartmentsListCallbacks chosen by kind. loadPage turns the loaded list
 * into models, shows loading on subscribe and hands the result to setDepartments or handleError;
 * reset debounces queries and searches the loaded terminals. Both subscriptions go into
 * disposables.
 */
package returnorder.departments

import app.device.SchedulersKt
import app.device.StringResolver
import app.main.CacheHolder
import departments.DepartmentsBaseViewModel
import app.rx.applySchedulers as applyObservableSchedulers
import app.rx.applySchedulers
import java.util.concurrent.TimeUnit
import app.departments.list.DepartmentModelMapper
import returnorder.ReturnDepartmentsInteractor

public class DepartmentsListViewModel(
    val repository: ReturnDepartmentsInteractor,
    val schedulers: SchedulersKt,
    val departmentMapper: DepartmentModelMapper,
    stringResolver: StringResolver,
    cacheHolder: CacheHolder,
    val orderId: String,
    val cityId: String
) : DepartmentsBaseViewModel(stringResolver, cacheHolder) {
    public override fun loadPage(page: Int) {
        // Set true for the request; kind 0 on success and kind 4 on error set it back to false.
        hasDataLoaded = true
        // The list asks the server for the city's terminals itself (true), whether or not the map
        // has loaded them.
        val departments = this.repository.loadDepartments(this.orderId, cityId, true)
        val onLoaded = DepartmentsListCallbacks(this, 0)
        // Kind 1 appends the mapped models to departmentList and passes a copy downstream.
        val mapped = departments.doOnSuccess(onLoaded)
                .map(DepartmentsListCallbacks(this, 1))
                .applySchedulers(this.schedulers)
        val onSubscribe = DepartmentsListCallbacks(this, 2)
        val subscribed = mapped.doOnSubscribe(onSubscribe)
        val onComplete = LoadCompletionAction(this)
        // The completion action runs after success, error or disposal.
        val request = subscribed.doFinally(onComplete)
        val onSuccess = DepartmentsListCallbacks(this, 3)
        val onError = DepartmentsListCallbacks(this, 4)
        val observer = request.subscribe(onSuccess, onError)
        this.disposables.add(observer)
    }

    override fun reset() {
        val queries = this.querySubject.hide()
        // Waits 250 ms after the last query before searching
        val debounced = queries.debounce(250L, TimeUnit.MILLISECONDS)
        val onQuery = DepartmentsListCallbacks(this, 5)
        // Kind 5 runs each query through apply; switchMapSingle drops an unfinished search when a
        // newer query arrives, kind 6 shows the results and kind 7 sends errors to handleError.
        val subscription = debounced.switchMapSingle { onQuery.apply(it) as io.reactivex.rxjava3.core.Single<*> }
                .applyObservableSchedulers(this.schedulers)
                .subscribe(
                        DepartmentsListCallbacks(this, 6),
                        DepartmentsListCallbacks(this, 7)
                )
        this.disposables.add(subscription)
    }
}

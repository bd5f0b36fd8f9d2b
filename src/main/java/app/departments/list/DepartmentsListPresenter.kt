/*
 * Loads departments inside a fixed visible box one page at a time and runs a debounced search, and
 * both feed the base view model's list. A page request maps the response, records the page through
 * PageResultConsumer and appends models through DepartmentsResponseHandler type 0. It then shows
 * loading on subscribe and hides it when finished. The search stream is wired at construction, and
 * both subscriptions are added to disposables.
 */
package app.departments.list

import app.client.ClientHolder
import departments4.DepartmentMappingFunction as ClientResponseMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.rx.applySchedulers as applyMaybeSchedulers
import app.rx.applySchedulers as applyObservableSchedulers
import app.main.CacheHolder
import app.paging.PageResultConsumer
import departments.DepartmentsBaseViewModel
import departments.bottom.OpenDepartmentDetail
import ru.lanlalix.features.departments.list.DepartmentModel
import io.reactivex.rxjava3.core.Maybe
import ru.lanlalix.domain.entity.departments.VisibleBox
import java.util.concurrent.TimeUnit

class DepartmentsListPresenter(
    val repository: ClientHolder,
    val schedulers: SchedulersKt,
    val mapper: DepartmentModelMapper,
    stringResolver: StringResolver,
    val visibleBox: VisibleBox,
    cacheHolder: CacheHolder,
) : DepartmentsBaseViewModel(stringResolver, cacheHolder) {

    init {
        // Started in init, so the presenter listens for search queries from the moment it is
        // constructed.
        resetRecyclerEvents()
    }

    /** Starts the list afresh, before its first page loads. */
    override fun reset() {
        // Emptying the accumulated list and setting the page index to 0 with one total page lets
        // paging restart from the first page.
        departmentList.clear()
        pageIndex = 0
        totalPages = 1
    }

    override fun loadPage(page: Int) {
        hasDataLoaded = true

        val box = visibleBox
        val left = box.left
        val top = box.top
        val right = box.right
        val bottom = box.bottom

        // No user position is sent, because both coordinates are null.
        val lon: Double? = null
        val lat: Double? = null

        val client = repository.client
        val api = client.api
        val formatter = client.filterMapper
        // Requests one page of 10 departments within the box edges. The request uses no id filter,
        // since it passes an empty set, and sends the current time as formatted by the client.
        val request = api.getDepartmentsInBox(
            page,
            10,
            formatter.formatNow(),
            left,
            top,
            right,
            bottom,
            formatter.joinIds(emptySet()),
            lon,
            lat
        ).map(ClientResponseMapper(client, 2))

        val mapped = request.doOnSuccess(PageResultConsumer(page, this))
            .map(DepartmentsResponseHandler(0, this))
            .applyObservableSchedulers(schedulers)
        // Loading turns on at subscription, and doFinally turns it off after success, error or
        // disposal.
        val subscribed = mapped.doOnSubscribe(DepartmentsResponseHandler(1, this))
        val source = subscribed.doFinally { showLoading(false, currentPage) }
        val observer = source.subscribe(DepartmentsResponseHandler(2, this), DepartmentsResponseHandler(3, this))
        disposables.add(observer)
    }

    /** A department's row: its detail opens. */
    fun onDepartmentClicked(department: DepartmentModel) {
        sendEvent(OpenDepartmentDetail(department.id, department.name))
    }

    // Reloads the list for each new search query after a 250 ms pause.
    fun resetRecyclerEvents() {
        val debounced = querySubject.debounce(250L, TimeUnit.MILLISECONDS)
        val distinct = debounced.hide()
        // switchMapMaybe disposes a pending search when a newer query arrives, so only the latest
        // query's results reach setDepartments through type 5. Errors go to type 6.
        val disposable = distinct.switchMapMaybe { query -> DepartmentsResponseHandler(4, this).apply(query) as Maybe<Any> }
            .applyMaybeSchedulers(schedulers)
            .subscribe(DepartmentsResponseHandler(5, this), DepartmentsResponseHandler(6, this))
        disposables.add(disposable)
    }


}

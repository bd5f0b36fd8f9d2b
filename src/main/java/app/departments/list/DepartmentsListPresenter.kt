package app.departments.list

import app.client.ClientHolder
import app.departments.filter.DepartmentsFilter
import app.departments.repository.ClientResponseMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.extensions.applyMaybeSchedulers
import app.extensions.applyObservableSchedulers
import app.location.LocationWrapper
import app.main.CacheHolder
import app.paging.PageResultConsumer
import departments.DepartmentsBaseViewModel
import ru.lanlalix.domain.entity.departments.VisibleBox

class DepartmentsListPresenter(
    val repository: ClientHolder,
    val schedulers: SchedulersKt,
    val mapper: DepartmentModelMapper,
    stringResolver: StringResolver,
    val analytics: DepartmentsFilter,
    val visibleBox: VisibleBox,
    cacheHolder: CacheHolder,
    val locationProvider: LocationWrapper
) : DepartmentsBaseViewModel(stringResolver, cacheHolder) {

    override fun loadData(page: Int) {
        // Set before the request starts; handler 3 sets it back to false on error.
        hasDataLoaded = true

        val box = visibleBox
        val left = box.left
        val top = box.top
        val right = box.right
        val bottom = box.bottom

        // Without a known location, lon and lat are null and are passed to the request as null.
        val lon = locationProvider.wrapLocation().source?.lon
        val lat = locationProvider.wrapLocation().source?.lat

        val client = repository.client
        val api = client.api
        val formatter = client.formatter
        // Pages hold 10 items each, bounded by the corners of visibleBox, with an empty ID list.
        val request = api.getDepartmentsInBox(
            page,
            10,
            formatter.currentDate(),
            left,
            top,
            right,
            bottom,
            formatter.formatIds(emptyList()),
            lon,
            lat
        ).map(ClientResponseMapper(client, 2))

        // Handler 0 maps each page, handler 1 shows loading, handler 2 receives the list, and
        // handler 3 takes errors.
        val mapped = request.doOnSuccess(PageResultConsumer(page, this))
            .map(DepartmentsResponseHandler(0, this))
            .applyObservableSchedulers(schedulers)
        val subscribed = mapped.doOnSubscribe(DepartmentsResponseHandler(1, this))
        val source = subscribed.doFinally(LoadFinishedAction(this))
        val observer = source.subscribe(DepartmentsResponseHandler(2, this), DepartmentsResponseHandler(3, this))
        // Kept with the presenter's other subscriptions.
        disposables.add(observer)
    }

    // Reloads the list for each new search query after a 250 ms pause.
    override fun resetRecyclerEvents() {
        val debounced = querySubject.c(250L)
        val distinct = debounced.hide()
        // Handler 4 turns each query into a request (an empty query is handled separately),
        // handler 5 sets the results, and handler 6 handles errors.
        val disposable = fo.c_2(distinct, DepartmentsResponseHandler(4, this), 0)
            .applyMaybeSchedulers(schedulers)
            .subscribe(DepartmentsResponseHandler(5, this), DepartmentsResponseHandler(6, this))
        disposables.add(disposable)
    }


}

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
        ).a(ClientResponseMapper(client, 2))

        // Handler 0 maps each page, handler 1 shows loading, handler 2 receives the list, and
        // handler 3 takes errors.
        val mapped = ho.b_2(request, PageResultConsumer(page, this), 2)
            .a(DepartmentsResponseHandler(0, this))
            .applyObservableSchedulers(schedulers)
        val subscribed = ho.b_2(mapped, DepartmentsResponseHandler(1, this), 1)
        val source = ho.a_2(1, subscribed, LoadFinishedAction(this))
        val observer = bo.c_2(1, DepartmentsResponseHandler(2, this), DepartmentsResponseHandler(3, this))
        source.b(observer)
        // Kept with the presenter's other subscriptions.
        disposables.a(observer)
    }

    // Reloads the list for each new search query after a 250 ms pause.
    override fun resetRecyclerEvents() {
        val debounced = querySubject.c(250L)
        val distinct = go.i_2(debounced)
        // Handler 4 turns each query into a request (an empty query is handled separately),
        // handler 5 sets the results, and handler 6 handles errors.
        val disposable = fo.c_2(distinct, DepartmentsResponseHandler(4, this), 0)
            .applyMaybeSchedulers(schedulers)
            .f(DepartmentsResponseHandler(5, this), DepartmentsResponseHandler(6, this))
        disposables.a(disposable)
    }


}

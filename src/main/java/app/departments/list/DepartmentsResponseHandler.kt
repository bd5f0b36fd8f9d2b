/*
 * Serves as the presenter's Rx callbacks, with the integer type choosing the role. In apply, type
 * 0 maps a page response and any other type maps a search query. In accept, type 1 starts loading,
 * types 2 and 5 deliver results, and type 3 and every other type handle errors.
 */
package app.departments.list

import app.departments.model.DepartmentsPage
import app.rx.applySchedulers as applyObservableSchedulers
import departments2.Department
import departments4.DepartmentMappingFunction as ClientResponseMapper
import io.reactivex.rxjava3.core.Maybe
import ru.lanlalix.features.departments.list.DepartmentModel

// The type selects which stream callback this instance acts as.
class DepartmentsResponseHandler(
    val type: Int,
    val presenter: DepartmentsListPresenter
) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(t: Any): Any = when (type) {
        0 -> {
            val response = t as DepartmentsPage
            // Page models are appended rather than replacing the list, so it grows page after
            // page. The value copyDepartments returns then reaches setDepartments through type 2.
            val models = response.departments.map { presenter.mapper.toModel(it) }
            presenter.departmentList.addAll(models)
            presenter.copyDepartments()
        }
        else -> {
            val query = t as String
            // An empty query restores the already loaded list without a network call. Otherwise,
            // each search result model carries the query.
            if (query.length == 0) {
                Maybe.fromCallable { presenter.copyDepartments() }
            } else {
                val client = presenter.repository.client
                client.api.searchDepartments(query, client.filterMapper.formatNow())
                    .map(ClientResponseMapper(client, 0))
                    .map { found -> (found as List<Department>).map { presenter.mapper.toModel(it, query) } }
                    .applyObservableSchedulers(presenter.schedulers)
                    .toMaybe()
            }
        }
    }

    override fun accept(t: Any) {
        when (type) {
            1 -> presenter.showLoading(true, presenter.currentPage)
            2 -> presenter.setDepartments(t as List<DepartmentModel>)
            3 -> {
                val error = t as Throwable
                // Only page errors clear hasDataLoaded; search errors leave it unchanged.
                presenter.hasDataLoaded = false
                presenter.handleError(error)
            }
            5 -> presenter.setDepartments(t as List<DepartmentModel>)
            else -> presenter.handleError(t as Throwable)
        }
    }

}

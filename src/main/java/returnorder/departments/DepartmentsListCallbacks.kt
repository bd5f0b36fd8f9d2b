package returnorder.departments

import departments2.Department
import app.rx.applySchedulers
import io.reactivex.rxjava3.core.Single
import app.departments.list.DepartmentModelMapper
import ru.lanlalix.features.departments.list.DepartmentModel

/**
 * Implements both Consumer and Function, with kind choosing the body. apply handles kind 1 and treats
 * any other kind as a query. accept handles 0, 2, 3, 4 and 6, and sends any other kind to
 * handleError.
 */
@Suppress("UNCHECKED_CAST")
class DepartmentsListCallbacks(
        val owner: DepartmentsListViewModel,
        val kind: Int
) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(p1: Any): Any {
        when (kind) {
            1 -> {
                p1 as List<Department>
                val owner = this.owner
                val departmentList = owner.departmentList
                val mapper = owner.departmentMapper
                // Mapped models are appended, not replaced, so departmentList grows across calls.
                // The caller gets copyDepartments() rather than the list itself.
                departmentList.addAll(p1.map { mapper.toModel(it) })

                return owner.copyDepartments()
            }

            else -> {
                p1 as String

                val owner = this.owner
                val result: io.reactivex.rxjava3.core.Single<*>
                // An empty query skips the search and the scheduler call: the loaded list shows again.
                if (p1.length == 0) {
                    result = Single.fromCallable { owner.copyDepartments() }
                } else {
                    val repository = owner.repository
                    // The loaded terminals whose name or address holds the query, ignoring case.
                    val search = { repository.departments.filter { it.name.contains(p1, true) || it.addressFull.contains(p1, true) } }
                    result = Single.fromCallable(search)
                            .map { found -> found.map { owner.departmentMapper.toModel(it, p1) } }
                            .applySchedulers(owner.schedulers)
                }
                return result
            }
        }
    }

    override fun accept(p1: Any) {
        when (kind) {
            0 -> {
                p1 as List<*>
                // A received list clears hasDataLoaded, undoing the true set by loadPage.
                this.owner.hasDataLoaded = false
            }

            2 -> {
                p1 as io.reactivex.rxjava3.disposables.Disposable
                val owner = this.owner
                owner.updateLoadingState(true, owner.displayMode)
            }

            3 -> {
                p1 as List<DepartmentModel>
                this.owner.setDepartments(p1)
            }

            4 -> {
                p1 as Throwable
                // An error also clears the flag before it is handled.
                this.owner.hasDataLoaded = false
                this.owner.handleError(p1)
            }

            6 -> {
                p1 as List<DepartmentModel>
                this.owner.setDepartments(p1)
            }

            else -> {
                p1 as Throwable
                this.owner.handleError(p1)
            }
        }
    }
}

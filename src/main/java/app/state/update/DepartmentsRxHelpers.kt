/*
 * One class serves as RxJava predicate, mapper and error consumer for filter states, with a shared
 * instance per role in the companion. test passes only states not already marked CHANGE_MAP. apply
 * re-tags the same filters as CHANGE_MAP. accept logs any error as a warning.
 */
package app.state.update

import departments2.FilterOrigin as ChangeMapFilter
import departments2.DepartmentFilterState as FilterState
import timber.log.Timber

class DepartmentsRxHelpers : io.reactivex.rxjava3.functions.Predicate<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun test(origin: Any): Boolean {
        return (origin as FilterState).origin != ChangeMapFilter.CHANGE_MAP
    }

    override fun apply(origin: Any): Any {
        return FilterState((origin as FilterState).filters, ChangeMapFilter.CHANGE_MAP)
    }

    override fun accept(error: Any) {
        Timber.w(error as Throwable)
    }

    companion object {
        @JvmField
        val predicate = DepartmentsRxHelpers()

        @JvmField
        val mapper = DepartmentsRxHelpers()

        @JvmField
        val errorLogger = DepartmentsRxHelpers()
    }
}

/*
 * Wraps each incoming set in a DepartmentFilterState with origin NONE for an RxJava map step,
 * casting the set to department filters without checking its elements.
 */
package app.client

import departments2.FilterOrigin as DepartmentFilterMode
import departments2.DepartmentFilterState
import io.reactivex.rxjava3.functions.Function

object SetResultMapper : Function<Set<Any?>, DepartmentFilterState> {
    override fun apply(values: Set<Any?>): DepartmentFilterState {
        return DepartmentFilterState(values as Set<departments2.DepartmentFilter>, DepartmentFilterMode.NONE)
    }
}

package app.client

import departments.DepartmentFilterMode
import departments2.DepartmentFilterState
import app.functional.d_2

object SetResultMapper : d_2<Set<Any?>, DepartmentFilterState> {
    /**
     * The mode is always NONE, whatever the set holds.
     */
    override fun apply(values: Set<Any?>): DepartmentFilterState {
        return DepartmentFilterState(values, DepartmentFilterMode.NONE)
    }
}

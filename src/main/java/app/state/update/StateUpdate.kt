package app.state.update

import app.dispatch.DepartmentsMapState
import departments2.DepartmentFilterState
import xo.p_2

/**
 * kind 0 expects a DepartmentsViewState and any other kind a DepartmentsMapState; a mismatched
 * state throws ClassCastException.
 */
class StateUpdate(private val source: DepartmentFilterState, private val kind: Int): (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        when(kind) {
            0-> return (state as DepartmentsViewState).copy(
                filters = p_2.B0(source.filters)
            )
            else -> return (state as DepartmentsMapState).copy(
                filters = p_2.B0(source.filters)
            )
        }
    }

}

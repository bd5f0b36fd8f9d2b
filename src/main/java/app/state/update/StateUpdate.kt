/*
 * Function that copies the filters from a DepartmentFilterState into a state object, choosing the
 * state type by kind: 0 for DepartmentsViewState, anything else for DepartmentsMapState.
 */
package app.state.update

import app.dispatch.DepartmentsMapState
import departments2.DepartmentFilterState

class StateUpdate(private val source: DepartmentFilterState, private val kind: Int): (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        when(kind) {
            // toList makes a separate list, and a state that does not match the kind throws
            // ClassCastException.
            0-> return (state as DepartmentsViewState).copy(
                filters = source.filters.toList()
            )
            else -> return (state as DepartmentsMapState).copy(
                filters = source.filters.toList()
            )
        }
    }

}

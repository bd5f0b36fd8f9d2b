/*
 * Immutable screen state holding the department list that gets submitted to the recycler adapter.
 */
package ui.departments

import ui.text.ViewState

data class DepartmentsViewState(
    val departments: List<Any>
): ViewState {
    override fun toString(): String = "ViewState(departments=$departments)"
}

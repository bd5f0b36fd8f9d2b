/*
 * Combines a fixed list of items with the current state; kind picks the state type and the field
 * the list fills. Kind 0 and the default write the list as departments, and 1 builds a fresh
 * ViewState with an empty flag. Kinds 7 to 9 update a SearchOrderState, and 6 looks up an address
 * name by index. Kinds 2 to 5 pass the items and the state to yu3.
 */
package app.state.update

import departments.ViewState
import outlets.DepartmentsMapViewState
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import app.order.ui.SearchOrderState
import yads.u13
import yads.yu3

class StateReducer(
    private val kind: Int,
    private val items: List<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(existingState: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = existingState as DepartmentsViewState
                // Every list update forces showToListButton to false, while departmentInfo keeps
                // its value.
                state.copy(
                    departments = items,
                    selectedDepartment = state.selectedDepartment,
                    showToListButton = false
                )
            }
            1 -> {
                // The previous ViewState is only cast, not read; the new one is flagged empty when
                // the list is, e.g. zero items gives true.
                val state = existingState as ViewState
                val empty = items.isEmpty()
                ViewState(items, empty)
            }
            2 -> yu3.c(items, existingState as u13)
            3 -> yu3.d(items, existingState as u13)
            4 -> yu3.a(items, existingState as u13)
            5 -> yu3.b(items, existingState as u13)
            6 -> {
                // Here the input is an index into items rather than a state, and the result is a
                // name. With three items, index 3 throws IndexOutOfBoundsException.
                val index = existingState as Int
                val addressModel = items[index] as AddressModel
                addressModel.name
            }
            7 -> {
                val state = existingState as SearchOrderState
                state.copy(searchHistory = items)
            }
            8 -> {
                val state = existingState as SearchOrderState
                state.copy(searchHistory = items)
            }
            9 -> {
                val state = existingState as SearchOrderState
                // Results end loading and clear the error flag; an empty result list sets
                // showEmptyMessage to true.
                state.copy(
                    results = items,
                    isLoading = false,
                    showEmptyMessage = items.isEmpty(),
                    showError = false
                )
            }

            else -> {
                val state = existingState as DepartmentsMapViewState
                state.copy(departments = items, selectedDepartment = state.selectedDepartment)
            }
        }
    }
}

/*
 * Handles three callbacks from the return-order terminal list dialog, chosen by kind: 0 for a
 * tapped department, 1 for a new view state, and any other value for view-model events. Each
 * branch casts p1 to the type its kind expects, so a kind paired with the wrong argument throws
 * ClassCastException.
 */
package returnorder.departments

import androidx.navigation.fragment.findNavController
import recycler.DelegateListAdapter as CompositeDelegateAdapter
import app.ui.DepartmentDetailFragmentDirections as ToDepartmentDetailAction
import departmentevents.NavigateBack
import departments.bottom.OpenDepartmentDetail
import departments.DepartmentsEvent
import departments.NavigateEvent
import departments.ViewState
import extensions.hideKeyboard
import app.extensions.performAction
import extensions.setVisibleIf
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.returnOrder.tabs.departments.list.ReturnOrderDepartmentsListDialogFragment
import ru.lanlalix.recipient.R

class DepartmentsListActions(
    val fragment: ReturnOrderDepartmentsListDialogFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as DepartmentModel
                val vm = this.fragment.viewModel
                // The choice is stored in the repository first, then NavigateBack is emitted,
                // which the event branch turns into popping the back stack.
                vm.repository.selectDepartment(p1.id)
                vm.sendEvent(NavigateEvent(NavigateBack))
                this.fragment.hideKeyboard()
            }

            1 -> {
                p1 as ViewState
                val data = p1.departments
                val adapter = this.fragment.binding.rvDepartments.adapter
                (adapter as CompositeDelegateAdapter).submitList(data)
                // The refresh spinner stops on every new state, and the empty view follows
                // showEmptyView.
                this.fragment.binding.swipeRefreshView.isRefreshing = false
                this.fragment.binding.emptyListView.setVisibleIf(p1.showEmptyView)
            }

            else -> {
                p1 as DepartmentsEvent
                // Events that are not NavigateEvent, and navigate events of other kinds, are
                // ignored.
                if (p1 is NavigateEvent) {
                    val event = p1.event
                    if (event is OpenDepartmentDetail) {
                        val navController = this.fragment.findNavController()
                        navController.performAction(ToDepartmentDetailAction(event.code, event.name))
                    } else if (event is NavigateBack) {
                        // The pop is inclusive, so the map screen is removed along with everything
                        // above it.
                        this.fragment.findNavController().popBackStack(R.id.returnOrderDepartmentMapFragment, true)
                    }
                }
            }
        }
    }
}

/*
 * Callback for the departments list fragment, with behaviour chosen by kind. Kind 0 handles a
 * chosen department: it logs an analytics event, publishes the selection on the view model's bus,
 * sends a loaded effect and hides the keyboard. Kind 1 submits a new view state's list to the
 * recycler adapter and shows the content in place of the error view. Any other kind receives the
 * loaded effect and navigates back.
 */
package ui.departments

import analytics.EventLogger
import recycler.DelegateListAdapter as CompositeDelegateAdapter
import extensions.CommonExtensions
import maps.Maps
import navigation.NavigationHelper
import ru.lanlalix.features.departments.list.DepartmentModel
import selection.SelectedDepartment

class DepartmentsListActions(
    private val owner: DepartmentsListFragment2,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val obj = Unit
        val fragment = owner

        when (kind) {
            0 -> {
                val model = p1 as DepartmentModel

                val viewModel = fragment.getViewModel()
                val tracker = viewModel.analytics
                val deptId = model.id
                EventLogger.log(
                    tracker.client,
                    "New_address_result",
                    Maps.of("answer", "granted_by_list"),
                    null,
                    4
                )
                val selectionBus = viewModel.selectionBus
                selectionBus.subject.onNext(SelectedDepartment(deptId, model.addressFull, model.addressShort))
                // The fragment observes effects with this class's kind 2, and that branch responds
                // to this effect by navigating back.
                viewModel.sendEffect(DepartmentLoadedEffect())

                CommonExtensions.hideKeyboard(fragment)

                return obj
            }
            1 -> {
                val state = p1 as DepartmentsViewState

                val departments = state.departments
                val adapter = fragment.binding.rvDepartments.adapter
                (adapter as CompositeDelegateAdapter).submitList(departments)
                CommonExtensions.show(fragment.getContainerView())
                CommonExtensions.hide(fragment.getErrorView())

                return obj
            }
            else -> {
                p1 as DepartmentLoadedEffect

                NavigationHelper.controllerOf(fragment).navigateBack()

                return obj
            }
        }
    }
}

/*
 * Acts as one of three fragment callbacks, chosen by the integer type. Type 0 handles a click on a
 * department row: it records analytics, sends a ToDepartmentDetail event through the presenter and
 * hides the keyboard. Type 1 renders a new view state into the adapter, the refresh layout and the
 * empty view. Any other type handles one-off events by navigating to the detail screen or
 * resetting the scroll listener.
 */
package app.departments.list

import app.directions.OpenDepartmentDetail
import app.extensions.hideKeyboardInFragment
import app.extensions.navigateSafely
import app.extensions.setVisibleIf
import app.extensions.showView
import app.navigation.DepartmentDetailScreen
import departments.Event
import departments.ResetRecyclerView
import departments.ToDepartmentDetail
import departments.ViewState
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.departments.list.DepartmentsListFragment

// The type selects which fragment callback this instance acts as.
class DepartmentsListEventHandler(
    val fragment: DepartmentsListFragment,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val fragment = fragment
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the value is not a DepartmentModel, so
                // each type must be paired with the callback that delivers that kind of value.
                val model = it as DepartmentModel
                val presenter = fragment.presenter
                presenter.analytics.onDepartmentClick(model.id)
                presenter.sendEvent(ToDepartmentDetail(DepartmentDetailScreen(model.id, model.name)))
                fragment.hideKeyboardInFragment()
            }
            1 -> {
                val state = it as ViewState
                val departments = state.departments
                val adapter = fragment.binding.recyclerView.adapter
                (adapter as uk.b_2).a(departments)
                // Stops the pull-to-refresh spinner once a state arrives, whether the state came
                // from a refresh or not.
                fragment.binding.refreshLayout.isRefreshing = false
                fragment.progressView.showView()
                // The empty placeholder is shown only when the state sets emptyView.
                fragment.binding.mapEmptyView.setVisibleIf(state.emptyView)
            }
            else -> {
                when (val event = it as Event) {
                    is ToDepartmentDetail -> {
                        val screen = event.screen
                        // A ToDepartmentDetail event carrying any other kind of screen leads to no
                        // navigation here.
                        if (screen is DepartmentDetailScreen) {
                            val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                            navController.navigateSafely(OpenDepartmentDetail(screen.deptId, screen.title))
                        }
                    }
                    ResetRecyclerView -> fragment.scrollListener.reset()
                }
            }
        }
    }

}

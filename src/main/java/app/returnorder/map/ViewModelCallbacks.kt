package app.returnorder.map

import app.geolocation.GeoFixedEvent
import timber.log.Timber
import app.presentation.LoadingStates
import app.region.model.RegionDetailsItem
import snackbar.SnackbarType
import jallera.MapOption
import ru.lanlalix.features.departments.list.DepartmentModel

// kind selects which consumer role accept() plays; anything unlisted handles errors
class ViewModelCallbacks(val viewModel: DepartmentsMapViewModel, val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Action {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // Kinds: 0 map click, 1 reload, 4 bounding box, 5 store departments; every other kind
        // treats the value as a Throwable.
        when (kind) {
            0 -> {
                val (_, option) = (value as Pair<*, MapOption>)

                Timber.d("map listenMapClickAction - ${option.isSelected()}")
                viewModel.departmentSelected = true
                // The whole state is replaced: departmentInfo is cleared so this state moves no
                // camera, and the list button is shown.
                viewModel.updateState {
                    ViewState(
                        it.departments,
                        null,
                        option.department,
                        true
                    )
                }
                viewModel.selectedDepartment = option.department
                // Only a selected option is written back into the state; a deselected one resets
                // the markers instead.
                if (option.isSelected()) viewModel.updateState { it.copy(selectedDepartment = option.department) } else
                    viewModel.sendEvent(GeoFixedEvent.resetMarker)

            }
            1 -> viewModel.loadData(true, null)
            4 -> viewModel.showBoundingBox(value as List<DepartmentModel>)
            5 -> {
                val departments = value as List<DepartmentModel>
                viewModel.updateState { it.copy(departments = departments) }
            }
            else -> {
                val error = value as Throwable
                Timber.e(error)
                viewModel.showError(error, viewModel.navigator, SnackbarType.SNACKBAR)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        return (t as List<RegionDetailsItem>).map(viewModel.departmentMapper::toModelWithEmptyQuery)
    }

    /**
     * Ends loading whatever the kind.
     */
    override fun run() {
        LoadingStates.setLoading(viewModel, false)
    }
}

/*
 * Serves as every RxJava callback of DepartmentsMapViewModel, with kind choosing the role. Kind 0
 * handles a terminal tap; 1 and 2 call loadData with true on subscribe and with false when the
 * request ends; 3 maps server items to DepartmentModel; 4 passes the terminals to showBoundingBox;
 * 5 stores them in the state; and 6 reports an error. In the request chain, map runs before
 * doOnSuccess and the subscriber, so kinds 4 and 5 receive mapped models.
 */
package app.returnorder.map

import option.OptionalValue
import timber.log.Timber
import app.region.model.RegionDetailsItem
import snackbar.SnackbarType
import ru.lanlalix.features.departments.list.DepartmentModel

// kind selects which consumer role accept() plays; anything unlisted handles errors
class ViewModelCallbacks(val viewModel: DepartmentsMapViewModel, val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Action {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // The publisher's (department or none, openOnly) pair: a department is selected,
                // none clears the selection.
                val department = ((value as Pair<*, *>).first as OptionalValue<*>).value as DepartmentModel?

                Timber.d("map listenMapClickAction - ${department != null}")
                // A tap always shows the list button and clears departmentInfo, so the camera is
                // not re-centered; a null department only clears the selection.
                viewModel.departmentSelected = true
                viewModel.updateState {
                    ViewState(
                        (it as ViewState).departments,
                        null,
                        department,
                        true
                    )
                }
                viewModel.selectedDepartment = department

            }
            1 -> viewModel.loadData(true, null)
            4 -> viewModel.showBoundingBox(value as List<DepartmentModel>)
            5 -> {
                val departments = value as List<DepartmentModel>
                viewModel.updateState { (it as ViewState).copy(departments = departments) }
            }
            else -> {
                val error = value as Throwable
                Timber.e(error)
                with(viewModel) { error.showError(navigator, SnackbarType.SNACKBAR) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        return (t as List<RegionDetailsItem>).map { viewModel.departmentMapper.toModel(it) }
    }

    override fun run() {
        viewModel.loadData(false, null)
    }
}

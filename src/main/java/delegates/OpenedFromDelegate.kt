package delegates

import app.departments.map.ViewState
import departments.bottom.DepartmentBottomViewModel
import ru.lanlalix.features.departments.map.bottom.OpenedFrom
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The department sheet's "opened from" ([DepartmentBottomViewModel.openedFrom]), kept in its state:
 * setting it also shows the choose button only where a flow takes the choice: the return's terminal
 * map. The order's map and the departments map show none. Read and set on the main thread, where the
 * state lives.
 */
class OpenedFromDelegate(private val viewModel: DepartmentBottomViewModel) : ReadWriteProperty<Any?, OpenedFrom> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): OpenedFrom =
        (viewModel.state.value as ViewState).openedFrom

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: OpenedFrom) {
        viewModel.state.value = (viewModel.state.value as ViewState).copy(
            openedFrom = value,
            showDepartmentChooseButton = value == OpenedFrom.RETURN_ORDER,
        )
    }
}

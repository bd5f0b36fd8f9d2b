/*
 * Handles a click on a department option. It dispatches an OptionClickReducer with 2 and stores
 * option.value as the selected department. It then dispatches a second reducer with 3 if the
 * option is selected, or sends DepartmentDeselectedEvent as an effect if not.
 */
package departments3

import departmentmap.DepartmentDeselectedEvent
import logging.Logger
import options.OptionModel
import app.state.update.OptionClickReducer
import ru.lanlalix.features.departments.list.DepartmentModel
import io.reactivex.rxjava3.functions.Consumer

class DepartmentActionConsumer(private val viewModel: DepartmentsViewModel) :
    Consumer<Pair<*, OptionModel<DepartmentModel>>> {

    override fun accept(optionModel: Pair<*, OptionModel<DepartmentModel>>) {
        val option = optionModel.second
        Logger.instance.debug("map listenMapClickAction - ${option.isSelected()}")

        viewModel.sendEvent(OptionClickReducer(optionModel, 2))

        // This runs before the branch, so a deselected option's value is stored too.
        viewModel.selectedDepartment = option.value

        if (option.isSelected()) {
            viewModel.sendEvent(OptionClickReducer(optionModel, 3))
        } else {
            viewModel.sendEffect(DepartmentDeselectedEvent)
        }
    }
}

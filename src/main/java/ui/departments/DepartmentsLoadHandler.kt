/*
 * Handler for the fragment's department pipeline. As a Function it ignores kind: it maps each
 * Department to a model, appends the models to the view model's cache and returns a copy of the
 * whole cache. As a Consumer, kinds 1 and 2 set and clear loading, and kind 3 launches a coroutine
 * with the list. Any other kind logs the error and shows a departments-not-found message.
 */
package ui.departments

import androidx.lifecycle.viewModelScope
import departments2.Department
import kotlinx.coroutines.launch
import logging.Logger
import mappers.DepartmentMappers
import message.MessageData
import app.functional.Consumer2
import app.functional.Function
import ru.lanlalix.recipient.R
import tasks.TakePhotoDispatch

class DepartmentsLoadHandler(
    private val viewModel: DepartmentsListViewModel,
    private val kind: Int
) : Function, Consumer2 {

    override fun apply(p0: Any): Any? {
        val departments = p0 as List<*>
        val vm: DepartmentsListViewModel = viewModel

        val list = vm.cache
        val departmentMap = vm.departmentMapper

        val list2 = ArrayList<Any?>(departments.size)
        for (department in departments) {
            val modelConverter = departmentMap

            val model = DepartmentMappers.toModel(modelConverter, department as Department)
            list2.add(model)
        }

        // Results accumulate in the cache, so an emission of 2 departments after 3 earlier ones
        // returns 5 models.
        list.addAll(list2)

        return ArrayList<Any?>().apply {
            addAll(list)
        }
    }

    override fun accept(param1: Any?) {
        when (this.kind) {
            1 -> this.viewModel.setLoading(true, null)
            2 -> this.viewModel.setLoading(false, null)
            3 -> {
                val list = param1 as List<*>
                viewModel.viewModelScope.launch(block = TakePhotoDispatch(viewModel, list, null, 15))
            }
            else -> {
                Logger.shared.error(param1 as Throwable)
                viewModel.showError(MessageData(viewModel.resources.getString(R.string.error_departments_not_found), null, null, true, 14))
            }
        }
    }
}

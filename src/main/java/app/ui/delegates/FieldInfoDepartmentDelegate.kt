package app.ui.delegates

import adapter.BaseDelegateAdapter
import ru.lanlalix.databinding.ItemDepartmentBinding
import ru.lanlalix.features.departments.list.DepartmentModel

/**
 * The departments list's row of a department ([kind] 1): its name, full address and today's
 * hours; a tap on the row hands the department to [callback].
 */
class FieldInfoDepartmentDelegate(
    val callback: (DepartmentModel) -> Unit,
    private val kind: Int,
) : BaseDelegateAdapter<ItemDepartmentBinding, DepartmentModel>(ItemDepartmentBinding::inflate) {

    override fun getValue(item: DepartmentModel): Any = item.id

    override fun isTypeOf(item: Any): Boolean = kind == 1 && item is DepartmentModel

    override fun ItemDepartmentBinding.bind(item: DepartmentModel) {
        name.text = item.name
        address.text = item.addressFull
        hour.text = item.workingHours
        root.setOnClickListener { callback(item) }
    }
}

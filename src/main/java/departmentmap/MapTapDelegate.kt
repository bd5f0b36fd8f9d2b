package departmentmap

import app.map.objects.DepartmentTapListener
import app.returnorder.map.DepartmentsMapViewModel
import com.yandex.mapkit.map.MapObjectTapListener

/**
 * The return map's placemark taps: a tap on a terminal selects it on [viewModel], which publishes
 * it to the department sheet (a second tap on it closes the sheet), as the departments map's
 * DepartmentTapListener does there.
 */
@Suppress("FunctionName")
fun MapTapDelegate(viewModel: DepartmentsMapViewModel): MapObjectTapListener =
    DepartmentTapListener(viewModel::selectDepartment)

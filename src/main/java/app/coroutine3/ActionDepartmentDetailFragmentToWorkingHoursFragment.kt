package app.coroutine3

import android.os.Bundle
import ru.lanlalix.features.departments.workinghours.WorkingHoursModel
import ru.lanlalix.recipient.R
import z5.y_2

/**
 * Navigation action from the department detail screen to the working hours screen.
 */
data class ActionDepartmentDetailFragmentToWorkingHoursFragment(val workingHours: Array<WorkingHoursModel>):
        y_2 {
    /**
     * Builds a new Bundle on each call, with the array under the "workingHours" key.
     */
    override fun a(): Bundle = Bundle().apply {
        putParcelableArray("workingHours", workingHours)
    }

    override fun b() = R.id.action_departmentDetailFragment_to_workingHoursFragment

}

package app.coroutine3

import android.os.Bundle
import ru.lanlalix.features.departments.workinghours.WorkingHoursModel
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

/**
 * Navigation action from the department detail screen to the working hours screen.
 */
data class ActionDepartmentDetailFragmentToWorkingHoursFragment(val workingHours: Array<WorkingHoursModel>):
        NavDirections {
    /**
     * Builds a new Bundle on each call, with the array under the "workingHours" key.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putParcelableArray("workingHours", workingHours)
    }

    override val actionId: Int get() = R.id.action_departmentDetailFragment_to_workingHoursFragment

}

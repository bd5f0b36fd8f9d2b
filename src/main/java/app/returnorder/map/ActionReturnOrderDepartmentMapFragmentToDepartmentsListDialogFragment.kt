package app.returnorder.map

import android.os.Bundle
import ru.lanlalix.recipient.R
import z5.y_2

data class ActionReturnOrderDepartmentMapFragmentToDepartmentsListDialogFragment(
    val orderId: String,
    val cityId: String,
) : y_2 {
    /**
     * Keys match the names that fromBundle reads, orderId and cityId.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("cityId", this.cityId)
        return result
    }

    /**
     * Navigation id of the action from the map to the departments list dialog.
     */
    override fun b(): Int = R.id.action_returnOrderDepartmentMapFragment_to_departmentsListDialogFragment
}

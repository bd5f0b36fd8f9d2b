/*
 * Navigation action from the return-order terminals map to the terminals list dialog, carrying the
 * order and city ids as Bundle strings under the keys orderId and cityId.
 */
package app.returnorder.map

import android.os.Bundle
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

data class ActionReturnOrderDepartmentMapFragmentToDepartmentsListDialogFragment(
    val orderId: String,
    val cityId: String,
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("cityId", this.cityId)
        return result
    }

    override val actionId: Int get() = R.id.action_returnOrderDepartmentMapFragment_to_departmentsListDialogFragment
}

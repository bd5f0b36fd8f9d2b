/*
 * Navigation action from the return-order terminals map into the terminal detail nested graph,
 * passing deptId and title as Bundle strings; each read of arguments builds a new Bundle.
 */
package app.returnorder.map

import android.os.Bundle
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

data class ActionReturnOrderDepartmentMapFragmentToDeptDetailNestedGraph(
    val deptId: String,
    val title: String,
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("deptId", this.deptId)
        result.putString("title", this.title)
        return result
    }

    override val actionId: Int get() = R.id.action_returnOrderDepartmentMapFragment_to_dept_detail_nested_graph
}

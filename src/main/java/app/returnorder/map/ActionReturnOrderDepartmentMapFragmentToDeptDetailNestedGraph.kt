package app.returnorder.map

import android.os.Bundle
import ru.lanlalix.recipient.R
import z5.y_2

data class ActionReturnOrderDepartmentMapFragmentToDeptDetailNestedGraph(
    val deptId: String,
    val title: String,
) : y_2 {
    /**
     * Puts deptId and title under these exact key names.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("deptId", this.deptId)
        result.putString("title", this.title)
        return result
    }

    /**
     * Navigation id of the action into the department detail nested graph.
     */
    override fun b(): Int = R.id.action_returnOrderDepartmentMapFragment_to_dept_detail_nested_graph
}

/*
 * Describes the navigation step from the order map to the department detail graph, carrying the
 * department id and title as string arguments.
 */
package features.order.map

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

data class ActionOrderMapFragmentToDeptDetailNestedGraph(val deptId: String, val title: String) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_orderMapFragment_to_dept_detail_nested_graph
    }

    /**
     * Builds a new Bundle on each read, so later changes to a returned bundle do not affect this
     * object.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("deptId", this.deptId)
        bundle.putString("title", this.title)
        return bundle
    }
}

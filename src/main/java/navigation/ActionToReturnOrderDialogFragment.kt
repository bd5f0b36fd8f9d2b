/*
 * Navigation directions into the return order dialog nested graph; each read of arguments builds a
 * new Bundle with orderId under the key "orderId", the same key the order detail directions use.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

data class ActionToReturnOrderDialogFragment(
        val orderId: String
    ) : NavDirections {


    override val actionId: Int = R.id.action_tileActionFragment_to_return_order_dialog_nested_nav_graph

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    override fun toString(): String = "ActionTileActionFragmentToReturnOrderDialogNestedNavGraph(orderId=" + orderId + ")"

}

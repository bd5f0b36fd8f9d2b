/*
 * Navigation directions to the order detail screen; every read of arguments builds a new Bundle
 * holding orderId under the key "orderId".
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

data class ActionToOrderDetailFragment(
        val orderId: String
    ) : NavDirections {

    override val actionId: Int = R.id.action_tileActionFragment_to_orderDetailFragment
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    override fun toString(): String = "ActionTileActionFragmentToOrderDetailFragment(orderId=" + orderId + ")"

}

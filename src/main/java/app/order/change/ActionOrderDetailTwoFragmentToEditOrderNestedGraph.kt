/*
 * Navigation directions from the order detail screen into the edit-order nested graph. They carry
 * the order id and two flags, and both flags default to false when the caller omits them.
 */
package app.order.change

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

data class ActionOrderDetailTwoFragmentToEditOrderNestedGraph(
    val orderId: String,
    val hasFieldsForChanges: Boolean = false,
    val isChangeAddressMessage: Boolean = false
) : NavDirections {
    override val actionId: Int get() = R.id.action_orderDetailTwoFragment_to_edit_order_nested_graph

    /**
     * Each access builds a new Bundle. Its keys must match the argument names that the destination
     * reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putBoolean("hasFieldsForChanges", this.hasFieldsForChanges)
        result.putBoolean("isChangeAddressMessage", this.isChangeAddressMessage)
        return result
    }
}

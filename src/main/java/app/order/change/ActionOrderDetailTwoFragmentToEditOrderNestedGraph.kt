package app.order.change

import android.os.Bundle
import app.navigation.NavigationAction
import ru.lanlalix.recipient.R

data class ActionOrderDetailTwoFragmentToEditOrderNestedGraph(
    val orderId: String,
    val hasFieldsForChanges: Boolean = false,
    val isChangeAddressMessage: Boolean = false
) : NavigationAction {
    /**
     * The action id must match the navigation graph entry that accepts these three keys.
     */
    override fun getActionId(): Int = R.id.action_orderDetailTwoFragment_to_edit_order_nested_graph

    override fun toBundle(): Bundle {
        val result = Bundle()
        // All three keys are always written, so defaults reach the destination as explicit false.
        result.putString("orderId", this.orderId)
        result.putBoolean("hasFieldsForChanges", this.hasFieldsForChanges)
        result.putBoolean("isChangeAddressMessage", this.isChangeAddressMessage)
        return result
    }
}

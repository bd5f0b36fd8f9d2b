/*
 * Navigation directions from the order detail screen to the second order-detail screen, carrying
 * only the order id.
 */
package orderdetail

import android.os.Bundle
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

data class OrderDetailTwoAction(
    val orderId: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_orderDetailFragment_to_orderDetailTwoFragment

    /**
     * Builds a fresh Bundle on every read. editImmediately and hasFieldsForChanges are always
     * written as false, whatever the instance.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("orderId", orderId)
        putBoolean("editImmediately", false)
        putBoolean("hasFieldsForChanges", false)
    }

    // The fixed editImmediately and hasFieldsForChanges flags take part in the hash
    override fun hashCode(): Int =
        (orderId.hashCode() * 31 + false.hashCode()) * 31 + false.hashCode()

    override fun toString(): String =
        "ActionOrderDetailFragmentToOrderDetailTwoFragment(orderId=$orderId, editImmediately=false, hasFieldsForChanges=false)"
}

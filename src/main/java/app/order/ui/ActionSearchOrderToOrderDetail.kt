/*
 * Navigation action from the order search screen to the order detail screen. Each read of
 * arguments builds a fresh Bundle that carries orderId under the key "orderId", and equality,
 * hashing and the text form all rest on orderId alone.
 */
package app.order.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

class ActionSearchOrderToOrderDetail(val orderId: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_searchOrderFragment_to_orderDetailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", orderId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSearchOrderToOrderDetail) return false
        return orderId == other.orderId
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun toString(): String {
        return "ActionSearchOrderFragmentToOrderDetailFragment(orderId=$orderId)"
    }
}

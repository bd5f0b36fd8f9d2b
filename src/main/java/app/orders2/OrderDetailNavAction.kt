/*
 * Navigation directions from the orders container to order detail. The argument bundle carries
 * orderId and always a null "title".
 */
package app.orders2

import android.os.Bundle
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

class OrderDetailNavAction(val orderId: String) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_myOrdersContainerFragment_to_orderDetailFragment
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("orderId", orderId)
        bundle.putString("title", null)
        return bundle
    }

    /**
     * Only orderId is compared; the title is always null, so it cannot tell two instances apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailNavAction) return false

        return this.orderId == other.orderId
    }

    /**
     * Uses the same single field as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return orderId.hashCode() * 31
    }

    override fun toString(): String {
        return "ActionMyOrdersContainerFragmentToOrderDetailFragment(orderId=${orderId}, title=null)"
    }
}

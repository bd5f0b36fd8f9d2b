/*
 * Describes one navigation step from the map screen to the cancel-reasons screen: a fixed action
 * id plus a bundle that holds only the order id.
 */
package zenmeVel

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

class ActionZenmeVelMapFragmentToCancelReasonsFragment(val orderId: String) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ActionZenmeVelMapFragmentToCancelReasonsFragment) {
            // Equality and hashCode both depend only on orderId, so two actions for the same order
            // are interchangeable.
            return orderId == other.orderId
        }
        return false
    }

    override val actionId: Int
        get() = R.id.action_zenmeVelMapFragment_to_cancelReasonsFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            return bundle
        }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun toString(): String {
        return "ActionZenmeVelMapFragmentToCancelReasonsFragment(orderId=$orderId)"
    }
}

/*
 * Describes the navigation action from the notifications screen into the courier-tracking nested
 * graph, carrying only orderId. Equality and hash depend on orderId alone, and arguments builds a
 * new Bundle on every read holding that one string under the key "orderId".
 */
package app.notifications.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

class ZenmeVelDirections(val orderId: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_notificationsFragment_to_courier_tracking_nested_graph
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", orderId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ZenmeVelDirections && orderId == other.orderId
    }

    override fun hashCode(): Int {
        val result = orderId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionNotificationsFragmentToZenmeVelNestedGraph(orderId=$orderId)"
    }
}

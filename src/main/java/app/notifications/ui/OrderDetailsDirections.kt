/*
 * Describes the navigation action from the notifications screen into the order-details nested
 * graph. It carries orderId and title, plus editImmediately and hasFieldsForChanges, which are
 * always false. arguments builds a fresh Bundle on every read. equals compares only orderId and
 * title, and because the flags never vary, equal instances still hash alike.
 */
package app.notifications.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

class OrderDetailsDirections(val orderId: String, val title: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_notificationsFragment_to_order_details_nested_nav_graph
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", orderId)
            result.putString("title", title)
            result.putBoolean("editImmediately", false)
            result.putBoolean("hasFieldsForChanges", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OrderDetailsDirections && orderId ==
            other.orderId && title == other.title
    }

    override fun hashCode(): Int {
        // Example: with an orderId hash of 1 and a title hash of 2, the result is 31 + 2 = 33,
        // then 33 * 31 + 1237 = 2260, then 2260 * 31 + 1237 = 71297, where 1237 is the hash of
        // false.
        var result = orderId.hashCode() * 31
        result = result + title.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionNotificationsFragmentToOrderDetailsNestedNavGraph(orderId=$orderId, title=$title, editImmediately=false, hasFieldsForChanges=false)"
    }
}

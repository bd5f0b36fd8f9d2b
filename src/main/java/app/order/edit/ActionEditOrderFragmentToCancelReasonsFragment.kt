/*
 * Navigation directions to the cancel-reasons screen, carrying the order id in the arguments
 * Bundle under the key "orderId".
 */
package app.order.edit

import android.os.Bundle
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

data class ActionEditOrderFragmentToCancelReasonsFragment(
    val orderId: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_editOrderFragment_to_cancelReasonsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }
}

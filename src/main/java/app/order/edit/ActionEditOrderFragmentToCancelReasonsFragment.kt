package app.order.edit

import android.os.Bundle
import ru.lanlalix.recipient.R
import z5.y_2

data class ActionEditOrderFragmentToCancelReasonsFragment(
    val orderId: String,
) : y_2 {
    override fun b(): Int = R.id.action_editOrderFragment_to_cancelReasonsFragment

    /**
     * Only orderId is passed, under the same "orderId" key used by the edit-order arguments.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }
}

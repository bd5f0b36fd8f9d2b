/*
 * Navigation directions into the payment bottom dialog nested graph, carrying one
 * PaymentDialogData that is written into a new Bundle on each read of arguments.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.recipient.R

data class ActionToPaymentDialogFragment(
        val dialogData: PaymentDialogData
    ) : NavDirections {

    override val actionId: Int = R.id.action_tileActionFragment_to_payment_bottom_dialog_nested_graph
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the class, not on the value, so every call takes the same branch;
        // Parcelable wins if the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PaymentDialogData::class.java)) {
            result.putParcelable("dialogData", this.dialogData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentDialogData::class.java)) {
            result.putSerializable("dialogData", this.dialogData as Serializable)
        } else {
            // Reached only when PaymentDialogData implements neither interface, and then every
            // read of arguments throws.
            throw UnsupportedOperationException(PaymentDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = "ActionTileActionFragmentToPaymentBottomDialogNestedGraph(dialogData=" + dialogData + ")"

}

/*
 * Navigation directions from the order detail screen to the edit-order nested graph, under a fixed
 * action id. Each read of arguments builds a new Bundle holding the address, the order id, the
 * available operations, hasFieldsForChanges and an isChangeAddressMessage flag. That flag is
 * always false. Equality comes from the data class and covers only the four constructor
 * properties.
 */
package orderdetail

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

data class EditOrderNestedGraphAction(
    val address: OrderAddress,
    val orderId: String,
    val availableOperations: AvailableOperations,
    val hasFieldsForChanges: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_orderDetailFragment_to_edit_order_nested_graph

    override val arguments: Bundle get() = Bundle().apply {
        // The checks look at declared classes, not runtime objects, so every instance takes the
        // same branch. Parcelable wins when a class implements both.
        if (Parcelable::class.java.isAssignableFrom(OrderAddress::class.java)) {
            putParcelable("address", address as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(OrderAddress::class.java)) {
                // Thrown when arguments is read, not at construction. Enums pass the Serializable
                // check because every enum is Serializable.
                throw UnsupportedOperationException(
                    OrderAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putSerializable("address", address as Serializable)
        }
        putString("orderId", orderId)
        if (Parcelable::class.java.isAssignableFrom(AvailableOperations::class.java)) {
            putParcelable("availableOperations", availableOperations as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AvailableOperations::class.java)) {
                throw UnsupportedOperationException(
                    AvailableOperations::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putSerializable("availableOperations", availableOperations as Serializable)
        }
        putBoolean("hasFieldsForChanges", hasFieldsForChanges)
        putBoolean("isChangeAddressMessage", false)
    }

    // The fixed isChangeAddressMessage flag takes part in the hash
    override fun hashCode(): Int =
        (((address.hashCode() * 31 + orderId.hashCode()) * 31 + availableOperations.hashCode()) * 31 +
            hasFieldsForChanges.hashCode()) * 31 + false.hashCode()

    /**
     * Labeled with the action name rather than the class name, and always shows the fixed false
     * flag.
     */
    override fun toString(): String =
        "ActionOrderDetailFragmentToEditOrderNestedGraph(address=$address, orderId=$orderId, " +
            "availableOperations=$availableOperations, hasFieldsForChanges=$hasFieldsForChanges, " +
            "isChangeAddressMessage=false)"
}

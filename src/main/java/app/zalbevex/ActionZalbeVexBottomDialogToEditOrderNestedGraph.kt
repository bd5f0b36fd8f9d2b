/*
 * Describes one navigation action to the edit-order graph and carries the order id, its available
 * operations and its address. Each read of `arguments` builds a new Bundle. Each object argument
 * is stored as Parcelable when its declared class allows it, and as Serializable otherwise.
 * hashCode and toString are written out by hand, while equality stays the data-class comparison of
 * all three properties.
 */
package app.zalbevex

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

data class ActionZalbeVexBottomDialogToEditOrderNestedGraph(
  @JvmField
  val orderId: String,
  @JvmField
  val availableOperations: AvailableOperations,
  @JvmField
  val address: OrderAddress
) : NavDirections {
  override val actionId: Int get() = R.id.action_zalbeVexBottomDialog_to_edit_order_nested_graph

  override val arguments: Bundle get() {
    val result = Bundle()
    // The check looks at the declared class, not the runtime object, so every instance gets the
    // same choice. If neither interface applies, the getter throws UnsupportedOperationException
    // and returns no bundle.
    if (Parcelable::class.java.isAssignableFrom(OrderAddress::class.java)) {
      result.putParcelable("address", address as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderAddress::class.java)) {
      result.putSerializable("address", address as Serializable)
    } else {
      throw UnsupportedOperationException(OrderAddress::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("orderId", orderId)
    if (Parcelable::class.java.isAssignableFrom(AvailableOperations::class.java)) {
      result.putParcelable("availableOperations", availableOperations as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AvailableOperations::class.java)) {
      result.putSerializable("availableOperations", availableOperations as Serializable)
    } else {
      throw UnsupportedOperationException(AvailableOperations::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Combines the properties in the order address, orderId, availableOperations, so equal actions
   * hash equally.
   */
  override fun hashCode(): Int {
    var result = address.hashCode()
    result = 31 * result + orderId.hashCode()
    result = 31 * result + availableOperations.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionZalbeVexBottomDialogToEditOrderNestedGraph(address=" + address + ", orderId=" + orderId +
          ", availableOperations=" + availableOperations + ")"
}

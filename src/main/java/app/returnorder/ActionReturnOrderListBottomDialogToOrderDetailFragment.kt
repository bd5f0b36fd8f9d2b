/*
 * Describes one navigation action from the return order list dialog to the order detail screen,
 * and it carries only an order number. The navigation component reads actionId to pick the
 * destination and arguments to fill that destination's inputs. orderId is sent as null and both
 * flags as false, so equality, hashing and the text form depend on the order number alone.
 */
package app.returnorder

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

public class ActionReturnOrderListBottomDialogToOrderDetailFragment(
  private val orderNumber: String
) : NavDirections {
  /**
   * Builds a new Bundle on each read and fills all four keys that the destination expects.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("orderNumber", this.orderNumber)
    result.putString("orderId", null)
    result.putBoolean("editImmediately", false)
    result.putBoolean("hasFieldsForChanges", false)
    return result
  }

  override val actionId: Int get() = R.id.action_returnOrderListBottomDialog_to_orderDetailFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionReturnOrderListBottomDialogToOrderDetailFragment

    // The class check above already ensures the cast cannot fail, so only orderNumber needs
    // comparing.
    return orderNumber == other.orderNumber
  }

  // orderId is always null and both flags are always false
  override fun hashCode(): Int = (orderNumber.hashCode() * 961 + false.hashCode()) * 31 + false.hashCode()

  override fun toString(): String = "ActionReturnOrderListBottomDialogToOrderDetailFragment(orderNumber=${orderNumber}, orderId=null, editImmediately=false, hasFieldsForChanges=false)"
}

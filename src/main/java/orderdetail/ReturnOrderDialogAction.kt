/*
 * Navigation directions from the order detail screen into the nested return-order dialog graph,
 * passing only the order id under the key orderId. Two instances are equal, and hash alike, when
 * their ids match.
 */
package orderdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

public class ReturnOrderDialogAction(
  public val orderId: String
) : NavDirections {

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  override val actionId: Int get() =
      R.id.action_orderDetailFragment_to_return_order_dialog_nested_nav_graph

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReturnOrderDialogAction) return false
    if (this.orderId != other.orderId) return false
    return true
  }

  override fun hashCode(): Int {
    return orderId.hashCode()
  }

  override fun toString(): String {
    return "ActionOrderDetailFragmentToReturnOrderDialogNestedNavGraph(orderId=${this.orderId})"
  }
}

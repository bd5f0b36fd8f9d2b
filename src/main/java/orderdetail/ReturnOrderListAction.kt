/*
 * Navigation directions from the order detail screen to the return-order list bottom dialog,
 * passing the orders as a Parcelable array under the key returnOrders.
 */
package orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.util.Arrays
import ru.lanlalix.domain.entity.order.returnOrder.ReturnOrder
import ru.lanlalix.recipient.R

public class ReturnOrderListAction(
  public val returnOrders: Array<ReturnOrder>
) : NavDirections {

  override val arguments: Bundle get() {
    val result = Bundle()
    // The unchecked cast relies on ReturnOrder implementing Parcelable; otherwise the array cast
    // fails at runtime.
    @Suppress("UNCHECKED_CAST")
    result.putParcelableArray("returnOrders", this.returnOrders as Array<Parcelable>)
    return result
  }

  override val actionId: Int get() = R.id.action_orderDetailFragment_to_returnOrderListBottomDialog

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReturnOrderListAction) return false
    if (this.returnOrders != other.returnOrders) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash code and toString are computed from the array's elements through Arrays.
    return Arrays.hashCode(returnOrders)
  }

  override fun toString(): String {
    return "ActionOrderDetailFragmentToReturnOrderListBottomDialog(returnOrders=${Arrays.toString(returnOrders)})"
  }
}

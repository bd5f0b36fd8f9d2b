/*
 * Navigation directions from the order detail screen to the order map, carrying an order id and
 * its address. arguments builds a new Bundle on each read, with keys orderId and address that the
 * destination must read back. Equality and the hash code combine both fields, so two actions with
 * equal id and address compare equal.
 */
package orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import ru.lanlalix.recipient.R

public class OpenOrderMapAction(
  public val orderId: String,
  public val address: OrderAddress
) : NavDirections {

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    // Parcelable is preferred over Serializable; if OrderAddress implements neither, reading
    // arguments throws UnsupportedOperationException, while building the action itself still
    // succeeds.
    if (Parcelable::class.java.isAssignableFrom(OrderAddress::class.java)) {
      result.putParcelable("address", this.address as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderAddress::class.java)) {
      result.putSerializable("address", this.address as Serializable)
    } else {
      throw UnsupportedOperationException(OrderAddress::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override val actionId: Int get() = R.id.action_orderDetailFragment_to_orderMapFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenOrderMapAction) return false
    if (this.orderId != other.orderId) return false
    if (this.address != other.address) return false
    return true
  }

  override fun hashCode(): Int {
    var result = orderId.hashCode()
    result = 31 * result + (address.hashCode())
    return result
  }

  override fun toString(): String {
    return "ActionOrderDetailFragmentToOrderMapFragment(orderId=${this.orderId}, address=${address})"
  }
}

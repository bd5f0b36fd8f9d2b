/*
 * Navigation directions from the order detail screen to the order map screen, which pack the order
 * id and an OrderAddress into the argument bundle.
 */
package app.order.change

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import ru.lanlalix.recipient.R

data class ActionOrderDetailTwoFragmentToOrderMapFragment(
    val orderId: String,
    val address: OrderAddress
) : NavDirections {
    override val actionId: Int get() = R.id.action_orderDetailTwoFragment_to_orderMapFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // The address is stored as Parcelable when its class implements Parcelable, and as
        // Serializable otherwise. A class implementing neither makes every read of arguments throw
        // UnsupportedOperationException, so the failure shows up at navigation time rather than at
        // construction.
        if (Parcelable::class.java.isAssignableFrom(OrderAddress::class.java)) {
            result.putParcelable("address", this.address as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderAddress::class.java)) {
            result.putSerializable("address", this.address as Serializable)
        } else {
            throw UnsupportedOperationException(OrderAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}

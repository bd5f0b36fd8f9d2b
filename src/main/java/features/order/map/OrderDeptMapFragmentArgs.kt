/*
 * Rebuilds the order map screen's navigation arguments from a Bundle, requiring both an order id
 * string and an OrderAddress. Each key is checked for presence and then for a non-null value, and
 * either failure throws IllegalArgumentException naming the argument.
 */
package features.order.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress

data class OrderDeptMapFragmentArgs(
    val orderId: String,
    val address: OrderAddress
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDeptMapFragmentArgs {
            // Sets the class loader before any read so the stored OrderAddress can be resolved to
            // its class when it is unpacked.
            bundle.setClassLoader(OrderDeptMapFragmentArgs::class.java.classLoader)

            val string = if (bundle.containsKey("orderId")) {
                 bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            }else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            val orderAddress = if (bundle.containsKey("address")) {
               // The check is made on the class, not the stored value: if OrderAddress were
               // neither Parcelable nor Serializable, the read would throw
               // UnsupportedOperationException even with the key present.
               if (Parcelable::class.java.isAssignableFrom(OrderAddress::class.java) || Serializable::class.java.isAssignableFrom(
                       OrderAddress::class.java
                   )
               ) {
                   // A stored value of another type fails this cast with ClassCastException rather
                   // than IllegalArgumentException.
                   bundle.get("address") as OrderAddress? ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
               } else {
                   throw UnsupportedOperationException(OrderAddress::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
               }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
           return OrderDeptMapFragmentArgs(string, orderAddress)
        }
    }
}

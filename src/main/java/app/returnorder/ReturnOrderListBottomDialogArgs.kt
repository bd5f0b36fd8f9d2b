/*
 * Reads the dialog's required array of return orders out of a navigation Bundle. fromBundle sets
 * the class loader so the parcelables can be unmarshalled, and it casts each element to
 * ReturnOrder. It throws IllegalArgumentException when the key is absent or holds null.
 */
package app.returnorder

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.lanlalix.domain.entity.order.returnOrder.ReturnOrder

data class ReturnOrderListBottomDialogArgs(
  val returnOrders: Array<ReturnOrder>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReturnOrderListBottomDialogArgs {
      bundle.setClassLoader(ReturnOrderListBottomDialogArgs::class.java.classLoader)
      val __returnOrders : Array<ReturnOrder>?
      if (bundle.containsKey("returnOrders")) {
        val __array = bundle.getParcelableArray("returnOrders")
        // Any element that is not a ReturnOrder makes this cast throw ClassCastException.
        __returnOrders = __array?.map { it as ReturnOrder }?.toTypedArray()
        if (__returnOrders == null) {
          throw IllegalArgumentException("Argument \"returnOrders\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"returnOrders\" is missing and does not have an android:defaultValue")
      }
      return ReturnOrderListBottomDialogArgs(__returnOrders)
    }
  }
}

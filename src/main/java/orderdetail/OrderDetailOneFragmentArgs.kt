/*
 * Reads the order detail screen's navigation arguments from a Bundle, using null for a missing
 * string and false for a missing boolean.
 */
package orderdetail

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class OrderDetailOneFragmentArgs(
    val orderId: String?,
    val orderNumber: String?,
    val editImmediately: Boolean,
    val hasFieldsForChanges: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailOneFragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.setClassLoader(OrderDetailOneFragmentArgs::class.java.classLoader)
            // A key that is present but holds null still yields null, and orderId stays a String
            // here rather than the Long the coroutines use.
            val orderId =
                if (bundle.containsKey("orderId")) {
                    bundle.getString("orderId")
                } else {
                    null
                }
            val orderNumber =
                if (bundle.containsKey("orderNumber")) {
                    bundle.getString("orderNumber")
                } else {
                    null
                }
            // getBoolean returns false for an absent key anyway, so a missing editImmediately and
            // an explicit false give the same result.
            val editImmediately =
                if (bundle.containsKey("editImmediately")) {
                    bundle.getBoolean("editImmediately")
                } else {
                    false
                }
            val hasFieldsForChanges =
                if (bundle.containsKey("hasFieldsForChanges")) {
                    bundle.getBoolean("hasFieldsForChanges")
                } else {
                    false
                }
            return OrderDetailOneFragmentArgs(
                orderId,
                orderNumber,
                editImmediately,
                hasFieldsForChanges
            )
        }
    }
}

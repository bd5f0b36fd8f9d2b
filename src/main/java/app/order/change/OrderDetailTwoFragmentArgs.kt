/*
 * Arguments of the order detail screen, rebuilt from a navigation Bundle by fromBundle. That
 * method requires a non-null orderId and falls back to false for both flags when their keys are
 * absent.
 */
package app.order.change

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailTwoFragmentArgs (
    val orderId: String,
    val editImmediately: Boolean = false,
    val hasFieldsForChanges: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailTwoFragmentArgs {
            // The class loader is set first so that the bundle unparcels its values with this
            // module's classes.
            bundle.classLoader = OrderDetailTwoFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are reported as separate
            // IllegalArgumentException cases with different messages.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            var editImmediately = false
            if (bundle.containsKey("editImmediately")) {
                editImmediately = bundle.getBoolean("editImmediately")
            }
            var hasFieldsForChanges = false
            if (bundle.containsKey("hasFieldsForChanges")) {
                hasFieldsForChanges = bundle.getBoolean("hasFieldsForChanges")
            }
            return OrderDetailTwoFragmentArgs(orderId, editImmediately, hasFieldsForChanges)
        }
    }
}

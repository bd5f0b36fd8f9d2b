/*
 * Reads the edit-order screen arguments from a Bundle: isChangeAddressMessage defaults to false,
 * hasFieldsForChanges defaults to true, and orderId is required.
 */
package app.order.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditOrderFragmentArgs(

    val orderId: String,

    val isChangeAddressMessage: Boolean,

    val hasFieldsForChanges: Boolean,

    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditOrderFragmentArgs {

            val isChangeAddressMessage =
                if (bundle.run {
                        // The class loader is set on the bundle before the first key lookup, so
                        // any unparcelling uses this class's loader.
                        classLoader = EditOrderFragmentArgs::class.java.classLoader
                        containsKey("isChangeAddressMessage")
                    }
                ) {
                    bundle.getBoolean("isChangeAddressMessage")
                } else {
                    false
                }

            val hasFieldsForChanges =
                if (bundle.containsKey("hasFieldsForChanges")) {
                    bundle.getBoolean("hasFieldsForChanges")
                } else {
                    true
                }

            // A missing key and a null value are rejected with separate IllegalArgumentException
            // messages; the optional flags have already been read by then.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException(
                    "Required argument \"orderId\" is missing and does not have an android:defaultValue"
                )
            }
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException(
                    "Argument \"orderId\" is marked as non-null but was passed a null value."
                )

            return EditOrderFragmentArgs(
                orderId = orderId,
                isChangeAddressMessage = isChangeAddressMessage,
                hasFieldsForChanges = hasFieldsForChanges,
            )
        }
    }

}

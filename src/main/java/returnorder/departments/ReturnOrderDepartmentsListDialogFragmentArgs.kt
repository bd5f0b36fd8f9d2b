/*
 * Carries the required orderId and cityId for the return-order terminal list dialog and rebuilds
 * them from a navigation Bundle. fromBundle fails with IllegalArgumentException when either key is
 * absent or holds null, with a separate message for each case, so no instance is built with a
 * missing id.
 */
package returnorder.departments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ReturnOrderDepartmentsListDialogFragmentArgs(
    public val orderId: String,
    public val cityId: String,
) : NavArgs {

    public companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnOrderDepartmentsListDialogFragmentArgs {
            // Set before any read, so values in the bundle are unparceled with this class's
            // loader.
            bundle.classLoader = ReturnOrderDepartmentsListDialogFragmentArgs::class.java.classLoader

            var orderId: String? = null
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            // cityId is read the same way as orderId: presence is checked first, then null.
            val cityId: String
            if (bundle.containsKey("cityId")) {
                val cityIdValue = bundle.getString("cityId")
                if (cityIdValue == null) {
                    throw IllegalArgumentException("Argument \"cityId\" is marked as non-null but was passed a null value.")
                }

                cityId = cityIdValue
            } else {
                throw IllegalArgumentException("Required argument \"cityId\" is missing and does not have an android:defaultValue")
            }

            return ReturnOrderDepartmentsListDialogFragmentArgs(orderId, cityId)
        }
    }
}

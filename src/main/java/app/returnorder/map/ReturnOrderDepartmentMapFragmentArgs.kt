/*
 * Reads the two required string arguments of the return-order terminals map screen back out of a
 * Bundle.
 */
package app.returnorder.map

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReturnOrderDepartmentMapFragmentArgs(
    val orderId: String,
    val cityId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnOrderDepartmentMapFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ReturnOrderDepartmentMapFragmentArgs::class.java.classLoader
            // Each key must be present and hold a non-null string. A missing key and a key mapped
            // to null both throw IllegalArgumentException, and orderId is checked before cityId,
            // so a bundle lacking both reports orderId.
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __cityId : String?
            if (bundle.containsKey("cityId")) {
                __cityId = bundle.getString("cityId")
                if (__cityId == null) {
                    throw IllegalArgumentException("Argument \"cityId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cityId\" is missing and does not have an android:defaultValue")
            }
            return ReturnOrderDepartmentMapFragmentArgs(__orderId, __cityId)
        }
    }
}

/*
 * Holds the phone and mask navigation arguments and rebuilds them from a Bundle, checking phone
 * before mask.
 */
package app.deleteaccount

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeleteAccountBottomDialogArgs(
    val phone: String,
    val mask: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteAccountBottomDialogArgs {
            // Setting the class loader lets the bundle unpack its values with this class's loader.
            bundle.classLoader = DeleteAccountBottomDialogArgs::class.java
                .classLoader
            // Each key must be present and map to a non-null string. A missing key or a null value
            // throws IllegalArgumentException, so a bundle lacking both keys reports phone.
            return if (bundle.containsKey("phone")) {
                val phone = bundle.getString("phone")
                if (phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                }
                if (bundle.containsKey("mask")) {
                    val mask = bundle.getString("mask")
                    if (mask == null) {
                        throw IllegalArgumentException("Argument \"mask\" is marked as non-null but was passed a null value.")
                    }
                    DeleteAccountBottomDialogArgs(
                        phone,
                        mask
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"mask\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

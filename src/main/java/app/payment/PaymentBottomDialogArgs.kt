/*
 * Reads the single required argument, dialogData, from a navigation Bundle into
 * PaymentBottomDialogArgs. It throws when the key is absent, when PaymentDialogData is neither
 * Parcelable nor Serializable, or when the stored value is null.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData

data class PaymentBottomDialogArgs(val dialogData: PaymentDialogData) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentBottomDialogArgs {
            // Uses this class's loader so the Bundle can resolve the PaymentDialogData class while
            // unparcelling the value.
            bundle.setClassLoader(PaymentBottomDialogArgs::class.java.classLoader)
            val __dialogData : PaymentDialogData?
            if (bundle.containsKey("dialogData")) {
                // The check is made on the class itself, not on the stored value, so every call
                // with the same type takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(PaymentDialogData::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentDialogData::class.java)) {
                    __dialogData = bundle.get("dialogData") as PaymentDialogData?
                } else {
                    throw UnsupportedOperationException(PaymentDialogData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialogData\" is missing and does not have an android:defaultValue")
            }
            if (__dialogData == null) {
                throw IllegalArgumentException("Argument \"dialogData\" is marked as non-null but was passed a null value.")
            }
            return PaymentBottomDialogArgs(__dialogData)
        }
    }
}

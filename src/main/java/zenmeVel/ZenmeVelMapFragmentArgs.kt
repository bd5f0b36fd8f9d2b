/*
 * Holds the map screen's single required argument, the order id, and rebuilds it from a Bundle.
 * Equality and hashing use only that id.
 */
package zenmeVel

import android.os.Bundle
import androidx.navigation.NavArgs

class ZenmeVelMapFragmentArgs(val orderId: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ZenmeVelMapFragmentArgs) {
            return false
        }
        return orderId == other.orderId
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun toString(): String {
        return "ZenmeVelMapFragmentArgs(orderId=$orderId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenmeVelMapFragmentArgs {
            // The class loader is set before any read, so the bundle unpacks its contents with
            // this class's loader.
            bundle.setClassLoader(ZenmeVelMapFragmentArgs::class.java.classLoader)
            // A missing key and a present but null value fail with different
            // IllegalArgumentException messages. There is no default value.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            return ZenmeVelMapFragmentArgs(string)
        }
    }
}

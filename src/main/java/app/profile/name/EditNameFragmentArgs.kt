/*
 * Builds EditNameFragmentArgs from a navigation Bundle in which firstName and lastName are both
 * required non-null strings. firstName is checked first, so a Bundle missing both names reports
 * firstName.
 */
package app.profile.name

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("UNCHECKED_CAST")
data class EditNameFragmentArgs(val firstName: String, val lastName: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditNameFragmentArgs {
            bundle.setClassLoader(EditNameFragmentArgs::class.java.classLoader)
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                // getString gives null for a key mapped to null or to a non-String value, and the
                // check below turns that into an exception.
                __firstName = bundle.getString("firstName")
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            if (__firstName == null) {
                throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
            }
            val __lastName : String?
            if (bundle.containsKey("lastName")) {
                __lastName = bundle.getString("lastName")
            } else {
                throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
            }
            if (__lastName == null) {
                throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.")
            }
            // Both names may be empty strings; only a missing key or a null value is rejected.
            return EditNameFragmentArgs(__firstName, __lastName)
        }
    }
}

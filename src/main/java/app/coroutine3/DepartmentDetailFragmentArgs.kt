/*
 * Reads the department detail screen's two required string arguments, deptId and title, from a
 * navigation Bundle. fromBundle sets the bundle's class loader first, then checks each key in
 * turn. It throws IllegalArgumentException if a key is absent or maps to null, so a returned
 * instance always holds two non-null strings.
 */
package app.coroutine3

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the department detail screen.
 */
data class DepartmentDetailFragmentArgs(
    val deptId: String,
    val title: String,
) : NavArgs {

    companion object {
        /**
         * Creates an instance of the navigation arguments from [Bundle].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartmentDetailFragmentArgs = with(bundle) {
            // The loader is set before any get call, so values are unparceled with this class's
            // loader.
            classLoader = DepartmentDetailFragmentArgs::class.java.classLoader

            val deptId = if (containsKey("deptId")) {
                getString("deptId") ?: throw IllegalArgumentException("Argument \"deptId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deptId\" is missing and does not have an android:defaultValue")
            }
            val title = if (containsKey("title")) {
                getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            DepartmentDetailFragmentArgs(deptId, title)
        }
    }
}

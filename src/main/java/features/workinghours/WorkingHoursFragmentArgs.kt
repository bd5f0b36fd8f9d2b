/*
 * Reads the working-hours navigation argument out of a Bundle. fromBundle sets the class loader
 * first and copies the stored parcelable array into a typed array. It throws
 * IllegalArgumentException when the key is absent or its value is null.
 */
package features.workinghours

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.lanlalix.features.departments.workinghours.WorkingHoursModel

data class WorkingHoursFragmentArgs(
    val workingHours: Array<WorkingHoursModel>,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkingHoursFragmentArgs {
            // This must happen before reading, so that the WorkingHoursModel parcelables can be
            // unmarshalled with this class's loader.
            bundle.setClassLoader(WorkingHoursFragmentArgs::class.java.classLoader)
            val __what: Array<WorkingHoursModel>?
            if (bundle.containsKey("workingHours")) {
                val __array = bundle.getParcelableArray("workingHours")
                if (__array != null) {
                    // An element of any other type fails here with ClassCastException.
                    __what = Array(__array.size) { __array[it] as ru.lanlalix.features.departments.workinghours.WorkingHoursModel }
                } else {
                    __what = null
                }
                if (__what == null) {
                    throw IllegalArgumentException("Argument \"workingHours\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workingHours\" is missing and does not have an android:defaultValue")
            }
            return WorkingHoursFragmentArgs(__what)
        }
    }
}

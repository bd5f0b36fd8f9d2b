/*
 * Reads the required, non-null visibleBox navigation argument from a Bundle into a data class.
 * fromBundle throws in three cases: when the key is missing, when the stored value is null, or
 * when VisibleBox is neither Parcelable nor Serializable.
 */
package app.departments.list

import android.os.Bundle
import android.os.Parcelable
import ru.lanlalix.domain.entity.departments.VisibleBox
import androidx.navigation.NavArgs
import java.io.Serializable

data class DepartmentsListFragmentArgs(
    val visibleBox: VisibleBox
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartmentsListFragmentArgs {
            // The class loader is set before reading so that the Bundle can unparcel VisibleBox
            // using this app's classes.
            bundle.classLoader = DepartmentsListFragmentArgs::class.java.classLoader
            if (bundle.containsKey("visibleBox")) {
                if (Parcelable::class.java.isAssignableFrom(VisibleBox::class.java) || Serializable::class.java.isAssignableFrom(VisibleBox::class.java)) {
                    // The cast also throws if the stored value is of some other type.
                    val visibleBox = bundle.get("visibleBox") as VisibleBox?
                    if (visibleBox == null) throw IllegalArgumentException("Argument \"visibleBox\" is marked as non-null but was passed a null value.")
                    return DepartmentsListFragmentArgs(visibleBox)
                } else throw UnsupportedOperationException(
                    VisibleBox::class.java.name.plus(
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                )
            } else throw IllegalArgumentException("Required argument \"visibleBox\" is missing and does not have an android:defaultValue")
        }
    }
}

/*
 * Navigation directions from the departments map to the departments list, carrying one VisibleBox
 * argument. The arguments getter builds a new Bundle on each access and stores the box under
 * "visibleBox", using a method chosen at runtime by whether VisibleBox is Parcelable or
 * Serializable.
 */
package app.dispatch

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.lanlalix.domain.entity.departments.VisibleBox
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

data class ToDepartmentsListAction(
    val visibleBox: VisibleBox
) : NavDirections {
    override val actionId: Int get() = R.id.action_departmentsMapFragment_to_departmentsListFragment

    override val arguments: Bundle get() {
        return Bundle().also { bundle ->
            if (Parcelable::class.java.isAssignableFrom(VisibleBox::class.java)) {
                bundle.putParcelable("visibleBox", visibleBox as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VisibleBox::class.java)) {
                bundle.putSerializable("visibleBox", visibleBox as Serializable)
            } else {
                // Thrown when VisibleBox implements neither interface, so no Bundle is returned in
                // that case.
                throw UnsupportedOperationException(
                    VisibleBox::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    override fun toString(): String =
        "ActionDepartmentsMapFragmentToDepartmentsListFragment(visibleBox=$visibleBox)"
}

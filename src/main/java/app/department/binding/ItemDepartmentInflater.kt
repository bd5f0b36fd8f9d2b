/*
 * Supplies a fixed inflater that builds ItemDepartmentBinding from a LayoutInflater, an optional
 * parent and an attach flag, passing all three straight to the generated inflate call.
 */
package app.department.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.BindingInflater
import ru.lanlalix.databinding.ItemDepartmentBinding

object ItemDepartmentInflater : BindingInflater<LayoutInflater, ViewGroup?, Boolean, ItemDepartmentBinding> {

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemDepartmentBinding {
        return ItemDepartmentBinding.inflate(inflater, parent, attachToParent)
    }
}

/*
 * Binds the edit-order layout to a fragment's root view; requireView throws if the view does not
 * exist yet.
 */
package app.order.edit

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.FragmentEditOrderBinding

class FragmentBindingMapper : (Fragment) -> FragmentEditOrderBinding {

    override fun invoke(fragment: Fragment): FragmentEditOrderBinding =
        FragmentEditOrderBinding.bind(fragment.requireView())
}

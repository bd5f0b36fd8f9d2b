/*
 * Builds the form's view binding from the fragment's view, which must already exist.
 */
package app.address.form

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.FragmentAddAddressInputsListBinding

class FragmentBindingFactory :
    (Fragment) -> FragmentAddAddressInputsListBinding {

    override fun invoke(fragment: Fragment) =
        FragmentAddAddressInputsListBinding.bind(fragment.requireView())
}

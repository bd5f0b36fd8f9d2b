/*
 * Binds the generated binding to a fragment's inflated view; requireView throws when the fragment
 * has no view.
 */
package address.input.ui

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.FragmentAddAddressInputBinding

class AddAddressInputBindingFactory : Function1<Fragment, FragmentAddAddressInputBinding> {
    override fun invoke(fragment: Fragment): FragmentAddAddressInputBinding {
        return FragmentAddAddressInputBinding.bind(fragment.requireView())
    }
}

/*
 * Turns the fragment's existing root view into the generated binding. requireView throws if this
 * runs before the view is created or after it is destroyed.
 */
package address.input

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.FragmentAddAddressAutoCompleteInputBinding

internal class BindingFactory : (Fragment) -> FragmentAddAddressAutoCompleteInputBinding {
    override fun invoke(fragment: Fragment): FragmentAddAddressAutoCompleteInputBinding {
        return FragmentAddAddressAutoCompleteInputBinding.bind(fragment.requireView())
    }
}

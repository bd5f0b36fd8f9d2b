/*
 * Binds the fragment's already inflated root view; requireView throws if it is called before the
 * view exists.
 */
package myaddress

import androidx.fragment.app.Fragment

import ru.lanlalix.databinding.FragmentMyAddressBinding

class MyAddressBinder : Function1<Fragment, FragmentMyAddressBinding> {

    override fun invoke(fragment: Fragment): FragmentMyAddressBinding {
        return FragmentMyAddressBinding.bind(fragment.requireView())
    }
}

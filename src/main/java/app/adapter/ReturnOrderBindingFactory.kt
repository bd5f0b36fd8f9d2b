/*
 * Binds a fragment's existing view to its generated binding class; requireView throws if the
 * fragment has no view yet.
 */
package app.adapter

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.FragmentReturnOrderInputsBinding

class ReturnOrderBindingFactory : Function1<Fragment, FragmentReturnOrderInputsBinding> {
    override fun invoke(fragment: Fragment) = FragmentReturnOrderInputsBinding.bind(fragment.requireView())
}

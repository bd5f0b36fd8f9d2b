/*
 * Binds FragmentMyOrdersBinding to the fragment's existing root view. requireView throws
 * IllegalStateException if the view does not exist.
 */
package orders.list

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.FragmentMyOrdersBinding

class MyOrdersBindingFunction : Function1<Fragment, FragmentMyOrdersBinding> {
    override fun invoke(fragment: Fragment): FragmentMyOrdersBinding = FragmentMyOrdersBinding.bind(fragment.requireView())
}

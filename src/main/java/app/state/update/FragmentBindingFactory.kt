/*
 * Creates the departments map binding from a fragment's existing view; requireView throws if it
 * runs before the view exists or after it is destroyed.
 */
package app.state.update

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.FragmentDepartmentsMapBinding

class FragmentBindingFactory : Function1<Fragment, FragmentDepartmentsMapBinding> {
    override fun invoke(fragment: Fragment): FragmentDepartmentsMapBinding {
        return FragmentDepartmentsMapBinding.bind(fragment.requireView())
    }
}

/*
 * Creates the departments-map view binding from a fragment's view; requireView throws if the
 * fragment has no view yet.
 */
package app.dispatch

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.FragmentDepartmentsMapBinding

internal class MapBindingFactory : (Fragment) -> FragmentDepartmentsMapBinding {
    override fun invoke(p: Fragment): FragmentDepartmentsMapBinding {
        return FragmentDepartmentsMapBinding.bind(p.requireView())
    }
}

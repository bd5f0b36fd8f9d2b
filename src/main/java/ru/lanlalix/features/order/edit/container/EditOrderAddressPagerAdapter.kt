package ru.lanlalix.features.order.edit.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.lanlalix.features.departments.list.DepartmentsListFragment
import ru.lanlalix.features.departments.map.DepartmentsMapFragment
import ru.lanlalix.features.profile.address.presentation.my.MyAddressFragment

/**
 * @property args параметры
 */
internal class EditOrderAddressPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val args: EditOrderAddressContainerFragmentArgs
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * One page per tab, in the order the tabs were passed.
     */
    override fun getItemCount(): Int = args.tabs.size

    override fun createFragment(position: Int): Fragment {
        val orderId = args.orderId
        // Pages are chosen by ordinal, so reordering the enum constants changes which page each
        // tab opens. An ordinal above 2 throws.
        // The departments pages take no order yet (the list's order mode, DepartmentsListFragment2,
        // is out of the build): the edit screen offers the order's pickup points itself and opens
        // this container on the address tab.
        return when (args.tabs[position].ordinal) {
            0 -> MyAddressFragment().also { it.orderId = orderId }
            1 -> DepartmentsListFragment()
            2 -> DepartmentsMapFragment()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

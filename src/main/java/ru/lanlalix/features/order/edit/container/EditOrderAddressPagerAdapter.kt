package ru.lanlalix.features.order.edit.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import departmentslist.DepartmentsListFragment
import departmentsmap.DepartmentsMapFragment
import myaddress.MyAddressFragment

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
        return when (args.tabs[position].ordinal) {
            0 -> MyAddressFragment().also { it.orderId = orderId }
            1 -> DepartmentsListFragment().also { it.orderId = orderId }
            2 -> DepartmentsMapFragment().also { it.orderId = orderId }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

package app.orders2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.core.os.bundleOf
import java.io.Serializable
import ru.lanlalix.domain.entity.order.list.OrdersTab
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.features.order.list.my.MyOrdersListFragment

/**
 * mode picks what payload holds. Mode 0 holds the tab-title IntArray and mode 1 holds the order id
 * String.
 */
class OrdersPagerAdapter: androidx.viewpager2.adapter.FragmentStateAdapter {
    val mode: Int
    val payload: Serializable
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, tabsTitlesResIds: IntArray) : super(fragmentManager, lifecycle) {
        this.mode = 0
        this.payload = tabsTitlesResIds
    }

    override fun createFragment(position: Int): Fragment {
        when (mode) {
            0 -> {
                // Positions 0–2 map to tabs. getItemCount uses the titles array size, so an array
                // longer than 3 makes position 3 throw.
                val tab = when (position) {
                    0 -> OrdersTab.DELIVERY
                    1 -> OrdersTab.SENDING
                    2 -> OrdersTab.ARCHIVE
                    else -> throw IllegalArgumentException("Unknown OrdersTab index!")
                }
                // A new fragment is built on every call, and only ordersType carries the tab.
                return MyOrdersListFragment().also { it.ordersType = tab }
            }
            else -> {
                var store = payload as String
                // Both positions get the same order id. Positions past 1 throw, so ReturnTabType
                // must have at most two entries.
                val fragment = when (position) {
                    0 -> returnInputsPage().also { it.arguments = bundleOf("orderId" to store) }
                    1 -> returnInputsPage().also { it.arguments = bundleOf("orderId" to store) }
                    else -> throw IllegalStateException("Unknown position")
                }
                return fragment
            }
        }
    }

    override fun getItemCount(): Int {
        when (mode) {
            0 -> {
                return (payload as IntArray).size
            }
            else -> {
                return ReturnTabType.values().size
            }
        }
    }

    constructor(fragmentManager: FragmentManager, viewLifeCycle: Lifecycle, ediNumber: String) : super(fragmentManager, viewLifeCycle) {
        this.mode = 1
        this.payload = ediNumber
    }

    /**
     * A page of the return form, app.returnorder.ui.ReturnOrderInputsFragment, made from its class
     * name as the fragment manager makes a page it restores: that screen, whose order id is an
     * argument under "orderId", is not in the build yet, so it is found when a return is opened.
     */
    private fun returnInputsPage(): Fragment =
        Class.forName("app.returnorder.ui.ReturnOrderInputsFragment").getDeclaredConstructor().newInstance() as Fragment
}

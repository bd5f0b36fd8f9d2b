/*
 * Pager adapter with two modes, chosen by the constructor used. Mode 0 takes tab title resource
 * ids and shows the three order-list tabs. Mode 1 takes the ediNumber string and shows
 * return-order input pages. payload holds either the IntArray or the String, and mode decides
 * which cast createFragment and getItemCount apply to it.
 */
package app.orders2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.adapter.ReturnOrderInputsFragment
import java.io.Serializable
import ru.lanlalix.domain.entity.order.list.OrdersTab
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.features.order.list.my.MyOrdersListFragment

class OrdersPagerAdapter: androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * 0 for the title-id constructor, 1 for the ediNumber constructor; every other value takes the
     * else branches.
     */
    val mode: Int
    val payload: Serializable
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, tabsTitlesResIds: IntArray) : super(fragmentManager, lifecycle) {
        this.mode = 0
        this.payload = tabsTitlesResIds
    }

    override fun createFragment(position: Int): Fragment {
        when (mode) {
            0 -> {
                // Positions 0 to 2 map to DELIVERY, SENDING and ARCHIVE. A title array of four ids
                // would request position 3 and throw.
                val tab = when (position) {
                    0 -> OrdersTab.DELIVERY
                    1 -> OrdersTab.SENDING
                    2 -> OrdersTab.ARCHIVE
                    else -> throw IllegalArgumentException("Unknown OrdersTab index!")
                }
                return MyOrdersListFragment().also { it.ordersType = tab }
            }
            else -> {
                // The ediNumber becomes orderId on both pages. The two pages are different classes
                // from different packages that share the name ReturnOrderInputsFragment.
                var store = payload as String
                val fragment = when (position) {
                    0 -> app.returnorder.ui.ReturnOrderInputsFragment().also { it.orderId = store }
                    1 -> ReturnOrderInputsFragment().also { it.orderId = store }
                    else -> throw IllegalStateException("Unknown position")
                }
                return fragment
            }
        }
    }

    override fun getItemCount(): Int {
        when (mode) {
            0 -> {
                // The page count equals the number of title ids passed in.
                return (payload as IntArray).size
            }
            else -> {
                // The count follows the number of ReturnTabType entries, while createFragment
                // builds pages only for positions 0 and 1.
                return ReturnTabType.values().size
            }
        }
    }

    constructor(fragmentManager: FragmentManager, viewLifeCycle: Lifecycle, ediNumber: String) : super(fragmentManager, viewLifeCycle) {
        this.mode = 1
        this.payload = ediNumber
    }
}

/*
 * Serves as the callback of the return order list dialog, both for rendering its state and for
 * reacting to its events. For state, it installs a new delegate adapter that wraps a
 * ReturnOrderBottomAdapter, whose clicks go to the view model's onOrderClick, adds a divider and
 * submits the orders. For events, it takes the order number and navigates to order detail through
 * navigateSafely.
 */
package app.returnorder

import androidx.navigation.fragment.findNavController
import recycler.DelegateListAdapter as CompositeDelegateAdapter
import app.recycler.ListDividerDecoration
import app.ui2.navigateSafely
import app.returnorder2.ReturnOrderBottomAdapter
import returnlist.ReturnOrderListEvent
import returnlist.ReturnOrderListState
import ru.lanlalix.databinding.DialogBottomReturnOrderListBinding
import ru.lanlalix.features.returnOrder.list.ReturnOrderListBottomDialog

// kind 0 renders the list state, any other kind handles navigation events
class ReturnOrderListHandler(private val dialog: ReturnOrderListBottomDialog, private val kind: Int): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ReturnOrderListState
                val returnOrders = state.returnOrders
                // A null list leaves the current adapter and decorations untouched.
                if (returnOrders != null) {
                    val binding: DialogBottomReturnOrderListBinding = dialog.binding
                    binding.returnOrders.adapter = CompositeDelegateAdapter(ReturnOrderBottomAdapter(dialog.viewModel::onOrderClick))
                    binding.returnOrders.addItemDecoration(ListDividerDecoration(dialog.requireContext()))
                    val adapter = binding.returnOrders.adapter as CompositeDelegateAdapter
                    adapter.submitList(returnOrders)
                    return
                }
                return
            }
        }
        // Every value for a non-zero kind must be a ReturnOrderListEvent, or this cast throws.
        val orderNumber = (value as ReturnOrderListEvent).orderNumber
        navigateSafely(dialog.findNavController(), ActionReturnOrderListBottomDialogToOrderDetailFragment(orderNumber))
    }
}

package reasondelegates

import adapter.BaseDelegateAdapter
import app.delivery.CancelReason
import cancelorder.CancelOrderBindingInflater
import cancelreasons.CancelReasonItem
import extensions.setVisibleIf
import ru.lanlalix.databinding.ItemCancelOrderBinding

/**
 * Draws a reason for cancelling an order (item_cancel_order): its text, with the tick when it is
 * the chosen one; a tap hands the reason to [onReasonClick].
 */
class CancelReasonDelegate(private val onReasonClick: (CancelReason) -> Unit) :
    BaseDelegateAdapter<ItemCancelOrderBinding, CancelReasonItem>(CancelOrderBindingInflater) {

    override fun getValue(item: CancelReasonItem): Any = item.reason.id

    override fun isTypeOf(item: Any): Boolean = item is CancelReasonItem

    override fun ItemCancelOrderBinding.bind(item: CancelReasonItem) {
        cancelReasonText.text = item.reason.reason
        selectedIcon.setVisibleIf(item.isSelected)
        root.setOnClickListener { onReasonClick(item.reason) }
    }

    override fun unbind(binding: ItemCancelOrderBinding) {
        binding.root.setOnClickListener(null)
    }
}

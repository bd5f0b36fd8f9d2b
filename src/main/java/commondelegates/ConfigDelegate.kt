package commondelegates

import adapter.BaseDelegateAdapter
import cancelorder.CancelOrderTitleBindingInflater
import ru.lanlalix.databinding.ItemCancelOrderTitleBinding
import ru.lanlalix.recipient.R

/**
 * Draws the one fixed [item] of a list as its title row (item_cancel_order_title): on the cancel
 * screen, the request to choose a reason above the reasons. The caller's [kind] tag is not kept:
 * nothing reads it.
 */
class ConfigDelegate(private val item: Any, @Suppress("UNUSED_PARAMETER") kind: Int) :
    BaseDelegateAdapter<ItemCancelOrderTitleBinding, Any>(CancelOrderTitleBindingInflater) {

    override fun getValue(item: Any): Any = item

    override fun isTypeOf(item: Any): Boolean = item === this.item

    override fun ItemCancelOrderTitleBinding.bind(item: Any) {
        title.setText(R.string.cancel_order_reason_title)
    }
}

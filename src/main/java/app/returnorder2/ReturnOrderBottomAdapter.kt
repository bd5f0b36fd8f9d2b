/*
 * Binds return-order rows in a delegate list adapter. `isTypeOf` claims ReturnOrderUiModel items,
 * and `getValue` supplies their id as the row identity. `bind` sets the texts, colors, icon and
 * click behaviour from the row's ReturnStatus. Only Return rows react to taps, sending a
 * HandleClick with the model to `clickHandler`. Every other row has its listener cleared, because
 * a recycled view may still hold one from an earlier bind.
 */
package app.returnorder2

import adapter.BaseDelegateAdapter
import ru.lanlalix.databinding.ItemReturnOrderBottomBinding
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus
import ru.lanlalix.recipient.R
import views.resolve as getColor
import viewext.getString
import extensions.hideView
import extensions.showView

class ReturnOrderBottomAdapter(
    private val clickHandler: (ReturnOrderUiAction) -> Unit,
) : BaseDelegateAdapter<ItemReturnOrderBottomBinding, Any>(
    inflater = ItemReturnOrderBottomBinding::inflate
) {
    /**
     * The cast is unchecked, so this must only be given items that `isTypeOf` accepted.
     */
    override fun getValue(item: Any): Any = (item as ReturnOrderUiModel).id

    override fun isTypeOf(item: Any): Boolean = item is ReturnOrderUiModel

    override fun ItemReturnOrderBottomBinding.bind(item: Any) {
        val model = item as ReturnOrderUiModel
        with(model) {
            val rootLayout = root
            // The primary text view is `nameText` and the secondary one is `trackText`, whatever
            // the local names suggest.
            val returnOrderTrackNumber = nameText
            val returnOrderNumber = trackText
            val orderIcon = icon

            val trackNumber = track
            val itemName = name
            // Because `with(model)` is the innermost receiver, `track`, `name` and `status` here
            // are read from the model.
            val status = status

            if (status == ReturnStatus.Return) {
                rootLayout.setOnClickListener {
                    clickHandler(
                        ReturnOrderUiAction.HandleClick(model)
                    )
                }
            } else {
                // Without this line, a recycled view that last showed a Return row would keep
                // firing clicks for an unrelated row.
                rootLayout.setOnClickListener(null)
            }
            when (status) {
                ReturnStatus.Return -> {
                    orderIcon.setImageDrawable(rootLayout.context.getDrawable(R.drawable.ic_return_order))
                    returnOrderTrackNumber.setTextColor(rootLayout.getColor(R.color.color_07))
                    // A named item shows its name on top and its track below. An empty name moves
                    // the track to the top line and hides the second line, so name "" with track
                    // "RT1" shows only "RT1".
                    if (itemName.isNotEmpty()) {
                        returnOrderTrackNumber.text = itemName
                        returnOrderNumber.text = trackNumber
                        returnOrderNumber.showView()
                    } else {
                        returnOrderTrackNumber.text = trackNumber
                        returnOrderNumber.hideView()
                    }
                }
                // Created rows show fixed text, hide the second line and use the pending icon.
                ReturnStatus.Created -> {
                    returnOrderTrackNumber.text =
                        rootLayout.getString(R.string.return_order_created_return)
                    returnOrderTrackNumber.setTextColor(rootLayout.getColor(R.color.color_08))
                    returnOrderNumber.hideView()
                    orderIcon.setImageDrawable(rootLayout.context.getDrawable(R.drawable.ic_pending_status))
                }
                // Pending shares Created's color and icon but adds a fixed explanatory second
                // line.
                ReturnStatus.Pending -> {
                    returnOrderTrackNumber.text =
                        rootLayout.getString(R.string.return_order_pending_return)
                    returnOrderTrackNumber.setTextColor(rootLayout.getColor(R.color.color_08))
                    returnOrderNumber.text =
                        rootLayout.getString(R.string.return_order_pending_return_info)
                    returnOrderNumber.showView()
                    orderIcon.setImageDrawable(rootLayout.context.getDrawable(R.drawable.ic_pending_status))
                }
                else -> {}
            }
        }
    }
}

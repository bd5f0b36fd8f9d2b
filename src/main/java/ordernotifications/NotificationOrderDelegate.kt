package ordernotifications

import adapter.BaseDelegateAdapter
import orders.OrderCard
import ru.lanlalix.databinding.ItemTileOrderBinding
import ui.widget.ImageLoader

/**
 * The orders list's order rows: an [OrderCard] shown with its name and track (or, without a
 * name, its track and outer track) and its sender; a tap on the row hands the card to
 * [onOrderClick]. A long press starts picking orders for the archive ([onLongPress]); while the
 * list is picking (the card is in action mode), a tap picks the card or lets it go ([onSelect],
 * with the card's new state) instead, and a picked row shows as activated. [imageLoader] is the
 * app's loader that the row's logo takes its picture from; an order card carries no picture, so
 * the logo is left as the layout draws it.
 */
class NotificationOrderDelegate(
    private val imageLoader: ImageLoader,
    private val onLongPress: () -> Unit = {},
    private val onSelect: (OrderCard, Boolean) -> Unit = { _, _ -> },
    private val onOrderClick: (OrderCard) -> Unit
) : BaseDelegateAdapter<ItemTileOrderBinding, OrderCard>(ItemTileOrderBinding::inflate) {

    override fun getValue(item: OrderCard): Any? = item.id

    override fun isTypeOf(item: Any): Boolean = item is OrderCard

    override fun ItemTileOrderBinding.bind(item: OrderCard) {
        // As the order card (OrderCardView) shows them: the order's name, when it has one, with the
        // track under it; else the track with the outer track.
        orderIdText.text = item.name.ifEmpty { item.track }
        trackText.text = if (item.name.isEmpty()) item.outerTrack else item.track
        fromText.text = item.from
        root.isActivated = item.isSelectedToArchive
        root.setOnClickListener {
            if (item.inActionMode) onSelect(item, !item.isSelectedToArchive) else onOrderClick(item)
        }
        root.setOnLongClickListener {
            onLongPress()
            true
        }
    }

    override fun unbind(binding: ItemTileOrderBinding) {
        // A recycled row must not call back with the card it showed before.
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
    }
}

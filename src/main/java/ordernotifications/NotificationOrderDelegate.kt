package ordernotifications

import adapter.BaseDelegateAdapter
import orders.OrderCard
import ru.lanlalix.databinding.ItemTileOrderBinding
import ui.widget.ImageLoader

/**
 * The orders list's order rows: an [OrderCard] shown with its track, its outer track and its
 * sender; a tap on the row hands the card to [onOrderClick]. [imageLoader] is the app's loader
 * that the row's logo takes its picture from; an order card carries no picture, so the logo is
 * left as the layout draws it.
 */
class NotificationOrderDelegate(
    private val imageLoader: ImageLoader,
    private val onOrderClick: (OrderCard) -> Unit
) : BaseDelegateAdapter<ItemTileOrderBinding, OrderCard>(ItemTileOrderBinding::inflate) {

    override fun getValue(item: OrderCard): Any? = item.id

    override fun isTypeOf(item: Any): Boolean = item is OrderCard

    override fun ItemTileOrderBinding.bind(item: OrderCard) {
        orderIdText.text = item.track
        trackText.text = item.outerTrack
        fromText.text = item.from
        root.setOnClickListener { onOrderClick(item) }
    }

    override fun unbind(binding: ItemTileOrderBinding) {
        // A recycled row must not call back with the card it showed before.
        binding.root.setOnClickListener(null)
    }
}

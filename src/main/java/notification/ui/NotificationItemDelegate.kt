/*
 * One RecyclerView delegate serves five kinds of list item. Each constructor fixes the variant,
 * the binding inflater handed to the base adapter, and two callbacks, which are stored untyped in
 * value and actionDispatcher. getValue, isTypeOf, bind and onViewRecycled all branch on variant
 * and cast the item, binding and callbacks to the types of that kind; any variant above 3 falls
 * through to tile orders. bind sets every click and swipe listener again on each call, so a
 * recycled view does not keep a listener from its previous item. The companion's bindSwipeable and
 * tintIcon paint notification rows according to their read state.
 */
package notification.ui

import adapter.BaseDelegateAdapter
import adapter.BindingViewHolder
import n40.ItemMyAddressBindingInflater
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.order.ui.SearchOrderObserver
import app.order.ui.SearchTrackInflateFunction
import android.view.View
import app.ui.widgets.OrderItemCallbacks
import notificationtypes.NotificationType
import orders.OrderCard
import ru.lanlalix.databinding.ItemMyAddressBinding
import ru.lanlalix.databinding.ItemNotificationSwipeableBinding
import ru.lanlalix.databinding.ItemOrderListBinding
import ru.lanlalix.databinding.ItemSearchTrackBinding
import ru.lanlalix.databinding.ItemTileOrderBinding
import ru.lanlalix.domain.entity.order.list.Order
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import ru.lanlalix.recipient.R
import tileitems.TileOrderModel
import navigation.TileActionHandler
import obreto.TileOrderBindingInflater
import ui.widget.ImageLoader
import views.colorizeSubstring
import extensions.hide
import views.resolve
import extensions.show

// [variant] selects the item kind, binding and callbacks this delegate handles.
class NotificationItemDelegate : BaseDelegateAdapter<ViewBinding, Any> {

    /**
     * Set once by the constructor: 0 notification, 1 address, 2 order card, 3 search track, 4 tile
     * order.
     */
    val variant: Int
    /**
     * Holds the first constructor argument; bind casts it back according to variant, so a callback
     * of the wrong type fails with ClassCastException only when a row is bound.
     */
    val value: Any
    /**
     * The second callback: notifications call it on swipe, addresses from the menu background and
     * delete icon, and tiles on a tap of the whole tile.
     */
    val actionDispatcher: Function<*>

    /**
     * Search-track items, variant 3. The order search's observers (kind 2 picks a track, kind 3
     * deletes it) are taken by their class, which keeps this constructor apart from the
     * notification one: two function types of one parameter are the same on the JVM.
     */
    constructor(value: SearchOrderObserver, actionDispatcher: SearchOrderObserver) : super(ItemSearchTrackBinding::inflate) {
        variant = 3
        this.value = value
        this.actionDispatcher = actionDispatcher
    }

    // The extra parameter only tells this constructor apart from the notification one.
    constructor(
        value: (AddressModel) -> Unit,
        actionDispatcher: (AddressModel) -> Unit,
        @Suppress("UNUSED_PARAMETER") marker: Byte
    ) : super(ItemMyAddressBindingInflater.instance) {
        variant = 1
        this.value = value
        this.actionDispatcher = actionDispatcher
    }

    /**
     * Order cards pass both callbacks unchanged to the card view's own bind.
     */
    constructor(value: OrderItemCallbacks, actionDispatcher: (String, Int) -> Unit) : super(ItemOrderListBinding::inflate) {
        variant = 2
        this.value = value
        this.actionDispatcher = actionDispatcher
    }

    /**
     * Tile orders: value loads the logo image, and actionDispatcher receives taps on the tile.
     */
    constructor(value: ImageLoader, actionDispatcher: TileActionHandler) : super(TileOrderBindingInflater) {
        variant = 4
        this.value = value
        this.actionDispatcher = actionDispatcher
    }

    /**
     * Notification rows: value handles taps on the row, and actionDispatcher is called once an
     * unread row has been swiped.
     */
    constructor(value: (NotificationItemModel) -> Unit, actionDispatcher: (NotificationItemModel) -> Unit) : super(NotificationSwipeableInflater) {
        variant = 0
        this.value = value
        this.actionDispatcher = actionDispatcher
    }

    companion object {
        /**
         * Paints a notification row. true gives black texts and an accent icon, which bind uses
         * for unread rows. false gives color_05 to texts and icon alike, used for read rows and
         * right after a swipe.
         */
        fun bindSwipeable(
            binding: ItemNotificationSwipeableBinding,
            isSwiped: Boolean,
            type: NotificationType
        ) {
            val color = if (isSwiped) {
                binding.root.resolve(R.color.black)
            } else {
                binding.root.resolve(R.color.color_05)
            }

            binding.apply {
                icon.let { imageView ->
                    when (type) {
                        is NotificationType.BonusCard -> {
                            imageView.setImageResource(R.drawable.ic_gift)
                            tintIcon(isSwiped, imageView)
                        }

                        is NotificationType.Order -> {
                            imageView.setImageResource(R.drawable.ic_dpd_box)
                            tintIcon(isSwiped, imageView)
                        }

                        is NotificationType.RegisterAwbArrived -> {
                            imageView.setImageResource(R.drawable.ic_letter)
                            tintIcon(isSwiped, imageView)
                        }

                        is NotificationType.RegisterAwbTransit -> {
                            // Both RegisterAwb types share the letter icon.
                            imageView.setImageResource(R.drawable.ic_letter)
                            tintIcon(isSwiped, imageView)
                        }

                        is NotificationType.AddressChange -> {
                            imageView.setImageResource(R.drawable.ic_address)
                            tintIcon(isSwiped, imageView)
                        }

                        else -> {
                            // Every notification type not matched above gets the tracker icon.
                            imageView.setImageResource(R.drawable.ic_tracker)
                            tintIcon(isSwiped, imageView)
                        }
                    }
                }

                title.setTextColor(color)
                message.setTextColor(color)
                date.setTextColor(color)
            }
        }

        /**
         * Sets the color as a filter over the drawable that is already in place, so callers run it
         * after setImageResource.
         */
        fun tintIcon(isSwiped: Boolean, icon: ImageView) {
            val color = if (isSwiped) {
                icon.resolve(R.color.colorAccent)
            } else {
                icon.resolve(R.color.color_05)
            }
            icon.setColorFilter(color)
        }
    }

    /**
     * Returns the id of the kind's model, used as the item key; the item must already have passed
     * isTypeOf, or the cast throws.
     */
    override fun getValue(item: Any): Any? = when (variant) {
        0 -> (item as NotificationItemModel).id
        1 -> (item as AddressModel).id
        2 -> (item as OrderCard).id
        3 -> (item as Order).id
        else -> (item as TileOrderModel).id
    }

    /**
     * Claims only items of the model class that matches this instance's variant.
     */
    override fun isTypeOf(item: Any): Boolean = when (variant) {
        0 -> item is NotificationItemModel
        1 -> item is AddressModel
        2 -> item is OrderCard
        3 -> item is Order
        else -> item is TileOrderModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun ViewBinding.bind(item: Any) {
        when (variant) {
            0 -> {
                val binding = this as ItemNotificationSwipeableBinding
                (item as NotificationItemModel).apply {
                    binding.swipeMenu.let { swipeMenu ->
                        binding.root.setOnClickListener {
                            (value as (NotificationItemModel) -> Unit).invoke(this)
                        }

                        binding.title.let { title ->
                            title.text = this.title

                            // A non-empty query means search mode; the matching part is colorized
                            // after the plain text has been set.
                            if (searchQuery.isNotEmpty()) title.colorizeSubstring(searchQuery)
                        }

                        binding.message.let { message ->
                            message.text = this.message

                            if (searchQuery.isNotEmpty()) message.colorizeSubstring(searchQuery)
                        }

                        binding.date.text = this.time

                        // For a read row, swiping is turned off and the listener is cleared, so a
                        // handler left by an unread item bound earlier to this view cannot fire.
                        if (this.isReaded) {
                            swipeMenu.setSwipingEnabled(false)
                            swipeMenu.swipeListener = null

                            bindSwipeable(binding, false, type)
                        } else {
                            // An unread row is drawn in the highlighted style; the swipe handler
                            // repaints it in the read style at once, before reporting the item to
                            // actionDispatcher.
                            bindSwipeable(binding, true, type)

                            swipeMenu.setSwipingEnabled(true)
                            swipeMenu.setOnSwipeListener {
                                bindSwipeable(binding, false, type)
                                (actionDispatcher as (NotificationItemModel) -> Unit).invoke(this@apply)
                            }
                        }
                    }
                }
            }

            1 -> {
                val binding = this as ItemMyAddressBinding
                val model = item as AddressModel
                // The menu background and the delete icon share one listener that passes the
                // address to actionDispatcher, while a tap on the row goes to value.
                val menuClickListener = View.OnClickListener {
                    (actionDispatcher as (AddressModel) -> Unit).invoke(model)
                }
                binding.root.setOnClickListener { (value as (AddressModel) -> Unit).invoke(model) }
                binding.backgroundContainer.setOnClickListener(menuClickListener)
                binding.deleteIcon.setOnClickListener(menuClickListener)
                val swipeMenu = binding.swipeMenu
                // Restores the menu to the open or closed state saved in the model, because the
                // view may have been recycled from another row.
                swipeMenu.setMenuOpened(model.isExpanded)
                val isActive = model.isPrimary
                // The primary address cannot be swiped open; for every other address, each open or
                // close is written back to model.isExpanded, so the state survives rebinding.
                if (isActive) {
                    swipeMenu.setSwipingEnabled(false)
                    swipeMenu.swipeListener = null
                } else {
                    swipeMenu.setSwipingEnabled(true)
                    swipeMenu.setOnSwipeListener { isOpened -> model.isExpanded = isOpened }
                }
                binding.name.text = model.name
                binding.address.text = model.address
                binding.statusIcon.setImageResource(
                    if (isActive) R.drawable.ic_status_active else R.drawable.ic_status_inactive
                )
            }

            2 -> {
                val binding = this as ItemOrderListBinding
                val card = item as OrderCard
                binding.orderCard.bind(card, value as OrderItemCallbacks, actionDispatcher as (String, Int) -> Unit)
            }

            3 -> {
                val binding = this as ItemSearchTrackBinding
                val order = item as Order
                binding.trackNumberText.text = order.track
                // A tap on the track passes the track string to value; the remove button passes
                // the whole order to actionDispatcher.
                binding.trackContainer.setOnClickListener { (value as (String) -> Unit).invoke(order.track) }
                binding.removeButton.setOnClickListener { (actionDispatcher as (Order) -> Unit).invoke(order) }
            }

            else -> {
                val binding = this as ItemTileOrderBinding
                val model = item as TileOrderModel
                val title = binding.orderIdText
                val subtitle = binding.trackText
                val number = model.number
                val name = model.name
                // With no name, the number becomes the title and the subtitle is hidden; with a
                // name, the subtitle is shown again in case a recycled view had hidden it.
                if (name.isEmpty()) {
                    title.text = number
                    subtitle.hide()
                } else {
                    title.text = name
                    subtitle.text = number
                    subtitle.show()
                }
                (value as ImageLoader).load(model.imageUrl, binding.logoImage)
                binding.fromText.text = model.status
                binding.root.setOnClickListener { (actionDispatcher as (TileOrderModel) -> Unit).invoke(model) }
            }
        }
    }

    /**
     * Order and search-track rows are unbound and have any running animation cleared before reuse;
     * the other kinds keep the base handling.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (variant) {
            2, 3 -> {
                unbind((holder as BindingViewHolder).binding)
                holder.itemView.clearAnimation()
            }

            else -> super.onViewRecycled(holder)
        }
    }
}

package tiles

import adapter.BindingViewHolder
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.lanlalix.databinding.ItemOrdersTileBinding
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.recipient.R
import ui.widget.ImageLoader

/**
 * The tiles above an orders tab, laid across the tiles row (orderpay.OrderPayUi): each tile is a
 * card (item_orders_tile) with its picture, title and count, and a tap hands the tile to
 * [onTileAction] (the orders list's SwitchLambda kind 11, which opens the tile's screen). The
 * list's screen gives it each new list of tiles with submitList.
 */
class TileAdapter(
    private val imageLoader: ImageLoader,
    val onTileAction: (TileAction) -> Any?,
) : ListAdapter<TileAction, BindingViewHolder>(TileDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(ItemOrdersTileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // The tile's binding keeps only its card, so the texts and picture are looked up in it (its
    // bind made sure they are there).
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val tile = getItem(position)
        val card = holder.binding.root
        card.findViewById<TextView>(R.id.tvTileTitle)?.text = tile.title
        card.findViewById<TextView>(R.id.tvObreToAmount)?.text = tile.contentCount
        val image = card.findViewById<ImageView>(R.id.tileImage)
        if (image != null && tile.imageUrl.isNotEmpty()) imageLoader.load(tile.imageUrl, image)
        card.setOnClickListener { onTileAction(tile) }
    }

    /** A tile is the same one while its list address is; its content is compared as a whole. */
    private object TileDiff : DiffUtil.ItemCallback<TileAction>() {
        override fun areItemsTheSame(oldItem: TileAction, newItem: TileAction) = oldItem.listItemsUrl == newItem.listItemsUrl

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: TileAction, newItem: TileAction) = oldItem == newItem
    }
}

package app.ui.delegates

import adapter.BaseDelegateAdapter
import ads.yandex.YandexBannerModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import notification.ui.DateModel
import notification.ui.NotificationDateInflater
import android.widget.TextView
import orderpay.OrderPayUi
import ru.lanlalix.databinding.ItemOrdersTileBinding
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.recipient.R
import ru.lanlalix.databinding.ItemNotificationDateBinding
import ru.lanlalix.databinding.ItemOrdersAllLoadedBinding
import ru.lanlalix.databinding.ItemYandexInlineBannerBinding

/**
 * The lists' simple rows, one kind per delegate. Built with no arguments it is the footer that
 * says every order is loaded ([AllLoaded]); built with an inflater it shows the row that inflater
 * makes: the notifications' date header ([NotificationDateInflater], a [DateModel]), the pay tile
 * ([OrderPayUi], a [TileAction]: its title and amount) or the ad banner ([YandexBannerModel], the
 * orders list's ad row).
 */
class OrdersListDelegate : BaseDelegateAdapter<ViewBinding, Any> {

    /** The class of the items this delegate shows. */
    private val itemType: Class<*>

    constructor() : super(ItemOrdersAllLoadedBinding::inflate) {
        itemType = AllLoaded::class.java
    }

    constructor(inflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : super(inflater) {
        itemType = when {
            inflater === NotificationDateInflater -> DateModel::class.java
            inflater === OrderPayUi.diffItemCallback -> TileAction::class.java
            else -> YandexBannerModel::class.java
        }
    }

    override fun getValue(item: Any): Any? = when (item) {
        is DateModel -> item.id
        is YandexBannerModel -> item.id
        else -> item
    }

    override fun isTypeOf(item: Any): Boolean = itemType.isInstance(item)

    override fun ViewBinding.bind(item: Any) {
        when (this) {
            is ItemNotificationDateBinding -> date.text = (item as DateModel).header
            is ItemYandexInlineBannerBinding -> banner.bindModel(item as YandexBannerModel)
            // The tile's binding keeps only its card, so the texts are looked up in it (bind made sure
            // they are there).
            is ItemOrdersTileBinding -> {
                val tile = item as TileAction
                root.findViewById<TextView>(R.id.tvTileTitle)?.text = tile.title
                root.findViewById<TextView>(R.id.tvObreToAmount)?.text = tile.contentCount
            }
            // The footer's text is the layout's own.
            else -> Unit
        }
    }

    override fun unbind(binding: ViewBinding) {
        // A recycled ad row lets go of its ad and its model.
        if (binding is ItemYandexInlineBannerBinding) binding.banner.destroyAd(true)
    }

    /** The item the list ends with once every page of orders is loaded. */
    object AllLoaded
}

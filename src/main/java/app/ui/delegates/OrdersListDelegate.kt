package app.ui.delegates

import adapter.BaseDelegateAdapter
import ads.yandex.YandexBannerModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import delegates.LoadingItemDelegate
import notification.ui.DateModel
import notification.ui.NotificationDateInflater
import obreto.EmptyObreToListBindingInflater
import orderpay.OrderPayUi
import ru.lanlalix.databinding.ItemOrdersTileHolderBinding
import ru.lanlalix.databinding.ItemProgressBinding
import ru.lanlalix.databinding.ItemNotificationDateBinding
import ru.lanlalix.databinding.ItemOrdersAllLoadedBinding
import ru.lanlalix.databinding.ItemYandexInlineBannerBinding
import tiles.TileAdapter

/**
 * The lists' simple rows, one kind per delegate. Built with no arguments it is the footer that
 * says every order is loaded ([AllLoaded]); built with an inflater it shows the row that inflater
 * makes: the notifications' date header ([NotificationDateInflater], a [DateModel]), the tiles
 * above an orders tab ([OrderPayUi], a [TileAdapter] that holds them), the ad banner
 * ([YandexBannerModel], the orders list's ad row) or, with a kind, a tile list's row that says
 * it holds no orders ([EmptyObreToListBindingInflater], [EmptyObreToList]). Built with a kind
 * alone it is the loading row of a paged list (kind 0, [LoadingItemDelegate.LoadingItem]) or the
 * all-loaded footer (any other kind).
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
            inflater === OrderPayUi.diffItemCallback -> TileAdapter::class.java
            else -> YandexBannerModel::class.java
        }
    }

    /** The tile lists' rows: [kind] is the caller's tag; the empty-list row is the one they build. */
    @Suppress("UNUSED_PARAMETER")
    constructor(inflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding, kind: Int) : super(inflater) {
        itemType = EmptyObreToList::class.java
    }

    constructor(kind: Int) : super(if (kind == 0) ItemProgressBinding::inflate else ItemOrdersAllLoadedBinding::inflate) {
        itemType = if (kind == 0) LoadingItemDelegate.LoadingItem::class.java else AllLoaded::class.java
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
            // The tiles row is a list of its own, lying across the orders list: the adapter keeps
            // the tiles and hears their taps.
            is ItemOrdersTileHolderBinding -> if (secondaryRecycler.adapter !== item) secondaryRecycler.adapter = item as TileAdapter
            // The footer's, the loading row's and the empty row's texts are their layouts' own.
            else -> Unit
        }
    }

    override fun unbind(binding: ViewBinding) {
        // A recycled ad row lets go of its ad and its model.
        if (binding is ItemYandexInlineBannerBinding) binding.banner.destroyAd(true)
    }

    /** The item the list ends with once every page of orders is loaded. */
    object AllLoaded

    /** The only row of a tile's list that holds no orders. */
    object EmptyObreToList
}

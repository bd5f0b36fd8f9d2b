package tiledestinations

import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData

/**
 * Where a tap on a tile screen's row leads (tileactions.NavigateEvent): navigation.TileActionHandler
 * takes each kind to its screen of the orders graph, or to the system for an [ExternalLink].
 */
sealed interface TileDestination

/** The payment of an order of a pay tile, with the dialog's [data]. */
class PaymentDestination(val data: PaymentDialogData) : TileDestination

/** The detail of order [orderId] (a rate tile's order). */
class OrderDetailDestination(val orderId: String) : TileDestination

/** The return of order [orderId] (a return tile's order). */
class ReturnOrderDestination(val orderId: String) : TileDestination

/** The in-app web view on [url], its toolbar showing [title]. */
class WebViewDestination(val url: String, val title: String) : TileDestination

/** A link that an app of the system opens ([url] handed over in an ACTION_VIEW intent). */
class ExternalLink(val url: String) : TileDestination

package tileactions

import app.device.SchedulersKt
import app.device.StringResolver
import app.di2.EnvironmentStore
import app.orders.ChangeOrderInteractor
import app.orders.TileActionSource
import app.presentation.BaseViewModel
import app.rx.applySchedulers
import app.tiles.TilesApi
import app.ui.delegates.OrdersListDelegate
import delegates.LoadingItemDelegate
import io.reactivex.rxjava3.disposables.Disposable
import promo.Promo
import promo.mapping.PromoMapper as PromoModelMapper
import promo.mapping2.PromoMapper
import returns.ReturnStateHolder
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.domain.entity.order.tiles.TileCategory
import snackbar.SnackbarType
import tileitems.TileOrderModel
import timber.log.Timber

/**
 * The view model of a tile's screen (TileActionFragment), made for the [tile] that the orders list
 * opened: it loads the list at the tile's own address ([TileAction.listItemsUrl]) — the orders of
 * an orders tile, a page at a time, or the promos of a promo tile — and hands the screen its title
 * and rows in [state] and what to open in [events]. A tap on an order goes through
 * navigation.TileActionHandler and a tap on a promo through navigation.TileActionRefFunction, which
 * read [tile], [analytics], [linkResolver], [ordersInteractor], [returnState] and [schedulers].
 */
class TileActionViewModel(
    val tile: TileAction,
    private val tilesApi: TilesApi,
    val schedulers: SchedulersKt,
    val analytics: TileActionSource,
    val linkResolver: StringResolver,
    val ordersInteractor: ChangeOrderInteractor,
    val returnState: ReturnStateHolder,
    private val promoMapper: PromoMapper,
    private val environment: EnvironmentStore,
) : BaseViewModel(TileActionState(tile.title, emptyList())) {

    /** Whether a page is loading; the screen's retry starts no second load meanwhile. */
    var isLoading = false

    /** The page last loaded (from 0) and how many pages the tile's list has. */
    private var page = 0
    private var totalPages = 1

    /** The rows loaded so far. */
    private var rows: List<Any> = emptyList()

    private var loadJob: Disposable? = null

    /** The screen shows its list: it starts from the first page. */
    override fun onInitialize() = loadPage(0)

    /**
     * Loads [page] of the tile's list; page 0 starts the list again (and the screen's endless
     * scroll with it), a later page is added to it. A failure shows the screen's error.
     */
    fun loadPage(page: Int) {
        if (page == 0) sendEvent(ResetScrollEvent)
        loadJob?.dispose()
        isLoading = true
        val loaded = if (tile.category is TileCategory.Promo) {
            tilesApi.getTilePromos(tile.listItemsUrl).map { dto ->
                val promos = promoMapper.toPromoList(dto)
                Triple(promos.toolbarTitle, promos.content.map { PromoModelMapper.toPromoModel(it as Promo) }, 1)
            }
        } else {
            tilesApi.getTileOrders(tile.listItemsUrl, page).map { dto ->
                val imageUrl = environment.buildUrl(dto.params?.iconUrl)
                val orders = dto.content.orEmpty().map { order ->
                    TileOrderModel(order.id.orEmpty(), order.track.orEmpty(), order.name.orEmpty(), imageUrl, order.senderName.orEmpty())
                }
                Triple(dto.params?.title.orEmpty(), orders, dto.totalPages ?: 1)
            }
        }
        loadJob = loaded.applySchedulers(schedulers)
            .doFinally { isLoading = false }
            .subscribe({ (title, items, pages) ->
                this.page = page
                totalPages = pages
                rows = if (page == 0) items else rows + items
                show(title.ifEmpty { tile.title }, rows.ifEmpty { listOf(OrdersListDelegate.EmptyObreToList) })
            }, { error ->
                Timber.e(error)
                // The loading row of a next page goes again.
                show(null, rows)
                error.showError(linkResolver, SnackbarType.FULL_SCREEN)
            })
        disposables.add(loadJob!!)
    }

    /** The end of the list came into view: the next page loads, if there is one. */
    fun loadMore() {
        if (isLoading || page + 1 >= totalPages) return
        show(null, rows + LoadingItemDelegate.LoadingItem)
        loadPage(page + 1)
    }

    private fun show(title: String?, items: List<Any>) {
        updateState { TileActionState(title ?: (it as TileActionState).title, items) }
    }
}

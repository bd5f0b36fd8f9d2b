/*
 * Drives one tab of the orders list: it loads orders page by page together with that tab's tiles,
 * keeps the card list and paging flags in fields, and publishes them as OrdersState through
 * updateState. UI input arrives through onEvent, which starts loads, emits one-off effects and
 * switches the cards into or out of edit mode for archiving. Shared subjects connect the tabs: a
 * value on ordersCache.changeSubject forces a fresh first page. stateSubject carries the finish of
 * edit mode, archive requests and the edit-mode state. Every state push goes through reload, which
 * also decides whether a banner is inserted into the list.
 */
package orders.list

import androidx.lifecycle.viewModelScope
import app.auth.AuthTokenStore
import archive.MoveToArchiveEvent
import archive.RestoreFromArchiveEvent
import orders.OrderCard
import orders.OrderCardMapper
import base.OrderDetailState
import app.logging.Logger2 as ErrorLogger
import app.network.ConnectionState
import app.orders.ChangeOrderInteractor
import app.orders.OrderSearchUseCase
import app.orders.OrdersListStore
import app.orders.TileActionSource
import app.rx.applySchedulers
import extensions.disposeSafely
import app.selection.withEditMode
import app.state.AnalyticsService
import app.state.LoadingDialogState
import app.device.SchedulersKt
import app.device.StringResolver
import app.tiles.MapSource
import ui.text.RefreshMode as TextInputPlatform
import ads.yandex.YandexBannerModel
import ru.lanlalix.features.order.model.dto.request.ViewedOrderDto as PendingUpdate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import ru.lanlalix.domain.entity.order.OrderType
import ru.lanlalix.domain.entity.order.list.OrdersTab
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.domain.entity.order.tiles.TileType
import ru.lanlalix.features.order.tiles.data.dto.TileActionDto
import ru.lanlalix.recipient.R

/**
 * The tab is fixed per instance, so paging, tile caching and analytics labels all key off
 * currentTab; the initial state shows an empty list with swipe-to-refresh allowed and no spinners.
 */
class OrdersListViewModel(
    private val ordersRepository: OrdersListStore,
    private val schedulers: SchedulersKt,
    private val cardsSource: OrderCardMapper,
    private val featureFlags: StringResolver,
    private val analytics: AuthTokenStore,
    private val tileAnalytics: TileActionSource,
    private val ordersCache: ChangeOrderInteractor,
    private val pendingUpdates: OrderSearchUseCase,
    private val cacheProvider: MapSource,
    private val currentTab: OrdersTab,
    private val stateSubject: AnalyticsService
): OrderDetailState<OrdersState>(
    initialState = OrdersState(
        uiList = emptyList(),
        errorMessage = null,
        emptyMessage = null,
        swipeEnabled = true,
        isLoading = false,
        isLoadingRecycler = false,
        isLoadingSwipeRefresh = false,
        showEmptyOrdersBanner = false,
        tiles = emptyList()
    )
) {


    /**
     * The page request in flight; a new load disposes it first, so only the latest request can
     * write cards.
     */
    private var loadJob: Disposable? = null

    /**
     * Guards Refresh, LongPress and LoadMore so they are ignored while a page is being fetched.
     */
    private var isLoading = false
    /**
     * Set when a page comes back empty; LoadMore does nothing once it is true, until a first-page
     * load clears it.
     */
    private var allLoaded = false
    /**
     * Index of the next page to request, reset to 0 with the list and advanced by one per
     * successful page.
     */
    private var pageOffset = 0

    private var subscription: Disposable? = null
    /**
     * While true, addHintCard leaves the banner out; LongPress sets it and onLoadFinished clears
     * it, so the banner is hidden during edit mode.
     */
    private var hintShown = false

    /**
     * Cards built from all pages loaded so far, in order; reload renders exactly this list plus
     * the optional banner.
     */
    private var cards: List<Any> = emptyList()
    private var cachedCards: List<Any> = emptyList()

    /**
     * Chooses which spinner a first-page load shows: FULL_SCREEN gives the big loader,
     * SWIPE_TO_REFRESH the pull spinner, and RECYCLER keeps the bottom spinner up in reload.
     */
    private var refreshMode = TextInputPlatform.FULL_SCREEN
    private var connectionState = ConnectionState.DEFAULT

    /**
     * Subscriptions made here live in disposables; the cached-orders one is kept in its own field
     * and disposed in onCleared.
     */
    init {
        disposables.add(
            ordersCache.changeSubject
                .applySchedulers(schedulers)
                .subscribe { loadOrders(refresh = true) }
        )

        subscription?.disposeSafely()
        // A successful read of cached orders resets refreshMode to FULL_SCREEN; card mapping runs
        // on the io scheduler and the result is stored back on the main thread, with an empty list
        // on error.
        subscription = ordersRepository.cachedOrders
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { refreshMode = TextInputPlatform.FULL_SCREEN }
            .observeOn(schedulers.io())
            .map { orders -> cardsSource.toCards("", orders, false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cached ->
                cachedCards = cached
            }, {
                cachedCards = emptyList()
            })

        // A finished edit session from any source, including this tab's own archive call, ends
        // edit mode here.
        disposables.add(
            stateSubject.events
                .subscribe({ appendOnly -> onLoadFinished(appendOnly) }, ErrorLogger::log)
        )

        // The delivery and sending tabs build their state with identical arguments, while only the
        // archive tab passes Kind.ARCHIVE, so a request is acted on by every tab whose kind
        // matches.
        disposables.add(
            stateSubject.archiveRequests
                .subscribe({ kind -> if (kind == createTabState(true).kind) archiveSelected() }, ErrorLogger::log)
        )
    }

    /**
     * Moves the orders picked on this tab to the archive (POST v1/orders/to-archive), or on the
     * archive tab back from it (POST v1/orders/from-archive). Nothing is sent when none is picked.
     * Once the server has them, every tab leaves edit mode and loads its orders again; a failure
     * is shown as the list's error and the picking goes on.
     */
    private fun archiveSelected() {
        // Only OrderCard items flagged in edit mode are sent; other list items such as the banner
        // are skipped, and ids are widened to Long for the request.
        val orderIds = cards.filterIsInstance<OrderCard>().filter { it.isSelectedToArchive }.map { it.id.toLong() }
        if (orderIds.isEmpty()) return
        val event = if (currentTab == OrdersTab.ARCHIVE) RestoreFromArchiveEvent else MoveToArchiveEvent
        disposables.add(
            ordersRepository.handleEvent(event, orderIds)
                .applySchedulers(schedulers)
                .subscribe({
                    // Emitting false runs onLoadFinished with appendOnly false, which clears the
                    // edit flags from the cards and re-enables swipe unless offline.
                    stateSubject.events.onNext(false)
                    // The change event re-enters loadOrders through the init subscription,
                    // refetching page 0 and the tiles so archived orders drop out.
                    ordersCache.changeSubject.onNext(event)
                }, { error ->
                    ErrorLogger.log(error)
                    // Cards keep their edit flags and checks, so the user can try again; swipe
                    // stays off as it is during edit mode, and the existing errorMessage in state
                    // is kept.
                    reload(isEmpty = cards.isEmpty(), isError = true, swipeEnabled = false, allLoaded = false)
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        subscription.disposeSafely()
        loadJob.disposeSafely()
    }

    /**
     * Offset 0 restarts the list; any other offset appends. With refresh false, tiles come from
     * the cache when present, so only LoadMore reuses cached tiles, because every other caller
     * passes refresh true.
     */
    private fun loadOrders(
        offset: Int = 0,
        refresh: Boolean = false
    ) {
        val tab = currentTab

        isLoading = true

        // Page 0 drops all earlier cards and paging state before the request, so a refresh never
        // mixes old and new pages.
        if (offset == 0) {
            allLoaded = false
            pageOffset = 0
            cards = emptyList()
            viewModelScope.launch {
                updateState {
                    copy(
                        isLoading = refreshMode == TextInputPlatform.FULL_SCREEN,
                        isLoadingRecycler = false,
                        isLoadingSwipeRefresh = refreshMode == TextInputPlatform.SWIPE_TO_REFRESH
                    )
                }
            }
        }

        val orders = ordersRepository.loadOrders(offset, tab)
            .subscribeOn(schedulers.io())

        // Tiles come from the cache unless a refresh is forced
        val tilesRepository = cacheProvider.tilesRepository
        // Example: the first load with refresh true calls the tab's API and stores the result in
        // cache[tab]; a later LoadMore with refresh false finds that key and skips the network.
        val tilesSource = if (!refresh && tilesRepository.cache.containsKey(tab)) {
            Single.fromCallable { tilesRepository.cache.getValue(tab) }
        } else {
            val api = tilesRepository.api
            val dtos: Single<List<TileActionDto>> = when (tab) {
                OrdersTab.DELIVERY -> api.getDeliveryTiles()
                OrdersTab.SENDING -> api.getSendingTiles()
                OrdersTab.ARCHIVE -> api.getArchiveTiles()
            }
            val mapper = tilesRepository.mapper
            dtos.map { mapper.map(it) }
                .map { mapped ->
                    tilesRepository.cache[tab] = mapped
                    mapped
                }
        }
        // A tiles failure becomes an empty tile list, so the zip below fails only when the orders
        // request fails.
        val tilesOrEmpty = tilesSource
            .onErrorReturnItem(emptyList())
            .subscribeOn(schedulers.io())

        // Disposing the previous chain runs its doFinally, which clears isLoading, so the flag is
        // set again on the next line.
        loadJob?.disposeSafely()
        isLoading = true
        // Orders and tiles are fetched in parallel and delivered together, so cards and tiles in
        // state come from the same load.
        loadJob = Single.zip(orders, tilesOrEmpty) { loaded, loadedTiles -> loaded to loadedTiles }
            .doOnSuccess { (loaded, _) ->
                allLoaded = loaded.isEmpty()
                // The store takes the index of the next page, so each loaded page advances it by one.
                pageOffset += 1
            }
            .map { (loaded, loadedTiles) -> cardsSource.toCards("", loaded, false) to loadedTiles }
            .applySchedulers(schedulers)
            .doOnError { refreshMode = TextInputPlatform.FULL_SCREEN }
            .doFinally { isLoading = false }
            .subscribe({ (newCards, loadedTiles) ->
                cards = cards + newCards
                viewModelScope.launch {
                    updateState { copy(tiles = loadedTiles) }
                }
                // reload works from the whole accumulated list, so isEmpty is true only when no
                // page has produced a card.
                reload(isEmpty = cards.isEmpty(), swipeEnabled = !connectionState.isOffline)
            }, {
                // On failure the cards already loaded stay on screen, and the empty message
                // appears only if there are none.
                reload(isEmpty = cards.isEmpty(), isError = true, swipeEnabled = !connectionState.isOffline)
            })
    }


    /**
     * Events that change cards call reload afterwards, because state is rebuilt from the fields
     * rather than edited in place.
     */
    fun onEvent(event: OrdersAction) {
        when (event) {
            OrderEvent.Refresh -> {
                // A pull while a load is running is dropped instead of restarting the request.
                if (!isLoading) {
                    refreshMode = TextInputPlatform.SWIPE_TO_REFRESH
                    loadOrders(refresh = true)
                }
            }
            is TileClick -> {
                val action: TileAction = event.tileAction
                val type: TileType = action.category.type
                val analyticsHub = tileAnalytics.analyticsHub
                val tabName = when (currentTab) {
                    OrdersTab.DELIVERY -> "delivery"
                    OrdersTab.SENDING -> "sending"
                    OrdersTab.ARCHIVE -> "archive"
                }
                // The tab name goes into the event so taps can be split per list; the tile
                // parameter comes from the tile's category type.
                analyticsHub.logEvent(
                    "plate_tap",
                    mapOf(TileActionSource.tileParam(type), "orders-list" to tabName)
                )
                viewModelScope.launch {
                    sendEffect(OrdersListEffect.OpenTileAction(action))
                }
            }
            is PresentedEvent.OrderClick -> {
                val card = event.card
                val analyticsHub = analytics.analyticsHub
                analyticsHub.logEvent("Card_tap")
                // Sending-type orders log a second event in addition to the general card tap.
                if (card.type == OrderType.SENDING) {
                    analyticsHub.logEvent("Send_card_tap")
                }
                viewModelScope.launch {
                    sendEffect(CardClick(card))
                }
            }
            PresentedEvent.LongPress -> {
                if (!isLoading) {
                    // Archive-tab long presses are not logged; elsewhere the answer is recipient
                    // on the delivery tab and sender on the sending tab.
                    if (currentTab != OrdersTab.ARCHIVE) {
                        analytics.analyticsHub.logEvent(
                            "Orders_lpress",
                            mapOf("answer" to if (currentTab == OrdersTab.DELIVERY) "recipient" else "sender")
                        )
                    }
                    viewModelScope.launch {
                        updateState { copy(swipeEnabled = false) }
                    }
                    // Publishing the tab state with its search flag set tells other listeners that
                    // this tab entered edit mode.
                    stateSubject.editModeState.onNext(createTabState(true))
                    cards = cards.withEditMode(true)
                    // Hides the banner so only order cards take part in selection.
                    hintShown = true
                    reload(swipeEnabled = false, allLoaded = false)
                }
            }
            is SelectForArchive -> {
                // Only the OrderCard whose id matches changes, so a duplicate event with the same
                // isChecked value leaves the list as it was.
                cards = cards.map { item ->
                    if (item is OrderCard && item.id == event.card.id) {
                        item.copy(isSelectedToArchive = event.isChecked)
                    } else {
                        item
                    }
                }
                reload(swipeEnabled = false, allLoaded = false)
            }
            is OrderAnimationViewed -> {
                // The viewed status is only queued here; sending it is left to the owner of the
                // queue.
                pendingUpdates.queue.add(PendingUpdate(event.orderId.toLong(), event.lastStatus))
            }
            PresentedEvent.LoadMore -> {
                // Example: after pages 0 and 1, pageOffset is 2, so page 2 is requested; if it
                // comes back empty, allLoaded turns true and further LoadMore events are ignored.
                if (!isLoading && !allLoaded) {
                    refreshMode = TextInputPlatform.RECYCLER
                    viewModelScope.launch {
                        updateState { copy(isLoadingRecycler = true) }
                    }
                    loadOrders(pageOffset)
                }
            }
            OrderEvent.Retry -> loadOrders(refresh = true)
            // The screen asks for a fresh first page, tiles included, each time it comes back.
            is LoadOrders -> loadOrders(refresh = true)
        }
    }

    /**
     * allLoaded defaults to the field, but edit-mode callers pass false explicitly.
     */
    private fun reload(
        isEmpty: Boolean = false,
        isError: Boolean = false,
        swipeEnabled: Boolean,
        allLoaded: Boolean = this.allLoaded
    ) {
        viewModelScope.launch {
            updateState {
                // The empty message is built inside the coroutine, so it reads cards as they are
                // when the update runs.
                val emptyState = if (isEmpty) buildEmptyState(isSearchApplied = false) else null
                // errorMessage is cleared on every non-error update and kept as it is on error
                // updates.
                copy(
                    uiList = addHintCard(cards),
                    errorMessage = if (isError) errorMessage else null,
                    emptyMessage = emptyState,
                    swipeEnabled = swipeEnabled,
                    isLoading = false,
                    isLoadingRecycler = !allLoaded && refreshMode == TextInputPlatform.RECYCLER,
                    isLoadingSwipeRefresh = false,
                    showEmptyOrdersBanner = emptyState?.showEmptyDetail == true
                )
            }
        }
    }

    private fun createTabState(
        isSearchApplied: Boolean,
    ): LoadingDialogState {
        return when (currentTab) {
            OrdersTab.DELIVERY -> {
                LoadingDialogState(isSearchApplied)
            }
            OrdersTab.SENDING -> {
                LoadingDialogState(isSearchApplied)
            }
            OrdersTab.ARCHIVE -> {
                LoadingDialogState(
                    isSearchApplied,
                    LoadingDialogState.Kind.ARCHIVE
                )
            }
        }
    }

    private fun buildEmptyState(
        isSearchApplied: Boolean
    ): EmptyOrdersMessage {

        // Search wins over the tab: a search with no results shows the not-found text even on the
        // archive tab.
        val emptyMessage = when {
            isSearchApplied -> {
                R.string.search_order_list_not_found
            }
            currentTab == OrdersTab.ARCHIVE -> {
                R.string.archive_orders_is_empty
            }
            else -> {
                R.string.orders_is_empty
            }
        }

        // Example: an empty archive tab gives showEmptyDetail true and so the banner flag in
        // reload; an empty delivery tab gives false.
        val showEmptyOrdersBanner =
            currentTab == OrdersTab.ARCHIVE &&
                    cards.isEmpty()

        return EmptyOrdersMessage(
            emptyMessage,
            showEmptyOrdersBanner
        )
    }

    /**
     * appendOnly true only resets the edit flags and the shared state; the cards keep their edit
     * flags until the next reload or load rebuilds them.
     */
    private fun onLoadFinished(
        appendOnly: Boolean
    ) {
        hintShown = false

        // Sends the tab state with the search flag cleared, the counterpart of what LongPress
        // sends.
        stateSubject.editModeState.onNext(
            createTabState(
                isSearchApplied = false
            )
        )

        viewModelScope.launch {
            updateState { copy(swipeEnabled = !connectionState.isOffline) }
        }

        // With appendOnly false the cards leave edit mode at once, and the list is republished
        // with swipe following the connection state.
        if (!appendOnly) {
            val list = cards.withEditMode(false)
            cards = list
            reload(
                isEmpty = list.isEmpty(),
                swipeEnabled = !connectionState.isOffline
            )
        }
    }

    // Inserts an ad banner after the second order card (or after the only one)
    private fun addHintCard(cards: List<Any>): List<Any> {
        // Lists without any order card, such as an empty result, get no banner.
        if (cards.none { it is OrderCard }) return cards

        if (connectionState.isAdFree()) return cards

        if (hintShown) return cards

        val orderIndices = cards.mapIndexedNotNull { index, item ->
            if (item is OrderCard) index else null
        }
        if (orderIndices.isEmpty()) return cards

        // Example: cards [header, A, B, C] give orderIndices [1, 2, 3], so B at 2 is picked and
        // the banner goes in at 3, before C.
        val pickedIndex = if (orderIndices.size == 1) orderIndices[0] else orderIndices[1]

        val insertionIndex = pickedIndex + 1

        val mutable = cards.toMutableList()
        // The id depends only on the tab, so the banner keeps the same identity across reloads,
        // for example orders_DELIVERY.
        val stableOrdersListId =
            "orders_" + currentTab.name

        // Each tab supplies its own block id for the banner.
        val blockId  = when (currentTab) {
            OrdersTab.DELIVERY -> "AD_UNIT_ID_DELIVERY"
            OrdersTab.SENDING -> "AD_UNIT_ID_SENDING"
            OrdersTab.ARCHIVE -> "AD_UNIT_ID_ARCHIVE"
        }
        val bounded =  YandexBannerModel(stableOrdersListId,blockId)

        // Inserting into a copy leaves the cards field without the banner, so edit-mode mapping
        // and archiving never see it.
        mutable.add(insertionIndex, bounded)
        return mutable
    }
}

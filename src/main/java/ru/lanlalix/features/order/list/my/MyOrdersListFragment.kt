/*
 * Shows one tab of the user's orders, chosen by ordersType, through an OrdersListViewModel that
 * takes that tab as its parameter. Taps, long presses, archive checks, scrolling to the end and
 * pull-to-refresh all go to viewModel.onEvent. The state flow fills the list, the refresh
 * indicator and the empty message, and the effects channel drives navigation. A second collector
 * of the same state decides whether the empty-orders ad banner shows. The banner is shown only
 * while the view is resumed and is destroyed on pause and when the view goes.
 */
package ru.lanlalix.features.order.list.my

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arguments.ArgumentDelegate as SupportHelper
import bannerads.OrderAdsUi
import ads.yandex.YandexBannerModel
import app.presentation.BaseSimpleFragment
import app.recycler.SpacingItemDecoration
import extensions.dp
import extensions.isVisible
import ui.widget.ImageLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import app.ui.delegates.OrdersListDelegate
import ordernotifications.NotificationOrderDelegate
import orderpay.OrderPayUi
import androidx.navigation.fragment.findNavController
import app.orders2.OrderDetailNavAction
import app.orders2.TileActionNavAction
import app.core.SwitchLambda
import tiles.TileAdapter
import kotlinx.coroutines.flow.receiveAsFlow
import orders.list.CardClick
import orders.list.LoadOrders
import orders.list.OrderEvent
import orders.list.OrdersListEffect
import orders.list.PresentedEvent
import orders.list.SelectForArchive
import orders.list.OrdersListViewModel
import recycler.DelegateListAdapter
import app.pagination.EndlessScrollListener
import ru.lanlalix.databinding.FragmentMyOrdersBinding
import ru.lanlalix.domain.entity.order.list.OrdersTab
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding

class MyOrdersListFragment : BaseSimpleFragment<OrdersListViewModel>() {

    override fun getLayoutId() = R.layout.fragment_my_orders

    /**
     * ordersType is passed to the view model when viewModel is first read, so it must be set
     * before then.
     */
    val viewModel: OrdersListViewModel by viewModel { parametersOf(ordersType) }

    private val binding by viewBinding(FragmentMyOrdersBinding::bind)

    private lateinit var scrollListener: EndlessScrollListener
    /**
     * Copy of state.showEmptyOrdersBanner, which updateBannerVisibility combines with the view's
     * lifecycle.
     */
    private var isSelected: Boolean = false

    var ordersType: OrdersTab by SupportHelper<OrdersTab>()

    /**
     * The tiles above the tab's orders, the first row of the list while the tab has tiles; a tap
     * on one goes to the view model as a TileClick (SwitchLambda kind 11).
     */
    private val tileAdapter by lazy { TileAdapter(get<ImageLoader>(), SwitchLambda(11, this)) }

    /**
     * True while the list is being dragged or is settling, and false only when it is idle.
     */
    fun isListScrolling(): Boolean = binding.rvOrders.scrollState != RecyclerView.SCROLL_STATE_IDLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.rvOrders) {
            // The first three delegates differ only in their diff callback. The notification
            // delegate turns a long press, an archive check change and a card tap into events.
            adapter = DelegateListAdapter(
                OrdersListDelegate(),
                OrdersListDelegate(OrderPayUi.diffItemCallback),
                OrdersListDelegate(OrderAdsUi.diffItemCallback),
                NotificationOrderDelegate(get<ImageLoader>(), { viewModel.onEvent(PresentedEvent.LongPress) }, { card, isChecked -> viewModel.onEvent(SelectForArchive(card, isChecked)) }) {
                    viewModel.onEvent(PresentedEvent.OrderClick(it))
                }
            )
            // The cast needs the layout to have given the list a LinearLayoutManager already, or
            // it throws here.
            scrollListener = EndlessScrollListener(layoutManager as LinearLayoutManager) {
                viewModel.onEvent(PresentedEvent.LoadMore)
            }
            addOnScrollListener(scrollListener)

            // 18.dp is 18 density-independent pixels turned into pixels.
            val spacingDecoration = SpacingItemDecoration(18.dp)
            addItemDecoration(spacingDecoration)
        }

        binding.swipeRefreshView.setOnRefreshListener {
            viewModel.onEvent(OrderEvent.Refresh)
        }

        // launchWhenResumed suspends collection while the view is below RESUMED and carries on
        // when it returns.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                binding.swipeRefreshView.isRefreshing = state.isLoadingSwipeRefresh
                // The rows (the tiles, order cards, the ad banner), and the tab's empty message
                // when it has no orders.
                tileAdapter.submitList(state.tiles.filterIsInstance<TileAction>())
                // The tile adapter goes into the list as one leading item. For example, tiles plus
                // 5 cards give 6 items, and no tiles give 5.
                val tilesRow = if (state.tiles.isEmpty()) emptyList() else listOf(tileAdapter)
                (binding.rvOrders.adapter as DelegateListAdapter).submitList(tilesRow + state.uiList.filterNotNull())
                binding.swipeRefreshView.isEnabled = state.swipeEnabled
                // The message text is only set while a message exists, so a hidden group keeps its
                // old text.
                binding.vGroupEmptyOrdersList.isVisible = state.emptyMessage != null
                state.emptyMessage?.let { binding.tvEmpty.setText(it.text) }
                binding.tvEmptyDetail.isVisible = state.emptyMessage?.showEmptyDetail == true
            }
        }

        // A separate collector, so the banner follows the flag alongside the list updates.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                isSelected = state.showEmptyOrdersBanner
                updateBannerVisibility()
            }
        }

        // A tap on an order card opens the order's detail (the list's CardClick effect), a tap on
        // a tile the tile's screen (OpenTileAction).
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // receiveAsFlow hands each effect to a single collector, so an effect handled here is
            // not replayed to a later view.
            viewModel.effects.receiveAsFlow().collect { effect ->
                if (effect is CardClick) findNavController().navigate(OrderDetailNavAction(effect.orderCardModel.id))
                if (effect is OrdersListEffect.OpenTileAction) findNavController().navigate(TileActionNavAction(effect.action))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Orders are requested again on every resume of the tab.
        viewModel.onEvent(LoadOrders())
        updateBannerVisibility()
    }

    override fun onPause() {
        // The ad is destroyed on every pause. Showing it again goes through
        // updateBannerVisibility, which binds a new model.
        binding.vEmptyYandexOrdersBanner.destroyAd(true)
        super.onPause()
    }

    override fun onDestroyView() {
        binding.vEmptyYandexOrdersBanner.destroyAd(true)
        // Drops the load-more lambda, which captures this fragment, when the view goes.
        scrollListener.loadMoreCallback = null
        super.onDestroyView()
    }

    private fun updateBannerVisibility() {
        val isBannerVisible =
            isSelected && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        binding.vEmptyYandexOrdersBanner.isVisible = isBannerVisible
        if (isBannerVisible) {
            // For example, the DELIVERY tab gives "orders_empty_DELIVERY".
            val bannerName = "orders_empty_${ordersType.name}"
            // Each tab has its own ad block
            val blockId = when (ordersType) {
                OrdersTab.DELIVERY -> "R-M-XXXXXXXX-1"
                OrdersTab.SENDING -> "R-M-XXXXXXXX-2"
                OrdersTab.ARCHIVE -> "R-M-XXXXXXXX-3"
            }
            binding.vEmptyYandexOrdersBanner.bindModel(YandexBannerModel(bannerName, blockId))
        } else {
            // Covers the flag being cleared while the banner was showing.
            binding.vEmptyYandexOrdersBanner.destroyAd(true)
        }
    }

    companion object
}

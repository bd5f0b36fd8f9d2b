/*
 * Shows a paged list for one tile passed in the navigation arguments. The view model is built on
 * first use through LazyInstanceFactory, with the tile given as a Koin parameter. The list adapter
 * combines order, notification and promo delegates, and EndlessScrollListener passes scrolling on
 * to the view model's loadMore. The view model's state and events are observed for the life of
 * each view, and the scroll listener's link to the layout manager is cut when the view goes away.
 */
package ru.lanlalix.features.order.tiles

import app.adapter.LazyInstanceFactory
import android.os.Bundle
import androidx.lifecycle.Observer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presentation.BaseLoadingFragment
import payment.webview.ViewBindingFactory
import app.ui.delegates.OrdersListDelegate
import gc.a_2
import ui.widget.ImageLoader
import recycler.DelegateListAdapter as BaseDelegateAdapter
import notification.ui.NotificationItemDelegate
import org.koin.core.parameter.parametersOf
import ru.lanlalix.databinding.FragmentTileActionBinding
import ru.lanlalix.recipient.R
import app.pagination.EndlessScrollListener
import navigation.TileActionHandler as TileActionCallback
import navigation.TileActionRefFunction
import navigation.TileActionFragmentArgs
import tileaction.TileArgumentsProvider
import tileactions.TileActionViewModel
import obreto.EmptyObreToListBindingInflater
import obreto.PromoTileAdapterDelegate
import androidx.navigation.NavArgsLazy

class TileActionFragment : BaseLoadingFragment<TileActionViewModel>() {

    override val layoutId: Int = R.layout.fragment_tile_action

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread,
     * here onViewCreated; the parameters lambda reads viewModelProvider.tile only at that moment.
     */
    override val viewModel: TileActionViewModel by lazy(LazyThreadSafetyMode.NONE, LazyInstanceFactory(this, TileArgumentsProvider(this, 1), { parametersOf(viewModelProvider.tile) }, 17))

    val binding: FragmentTileActionBinding by a_2.p(this, ViewBindingFactory(24))

    /**
     * It is declared after viewModel, which still works because viewModel's parameter lambda reads
     * it only when the view model is first built, after this delegate exists.
     */
    private val viewModelProvider: TileActionFragmentArgs by NavArgsLazy(TileActionFragmentArgs::class, TileArgumentsProvider(this, 0) as () -> Bundle)

    /**
     * Set in onViewCreated and read in onDestroyView, so it relies on the view having been created
     * first.
     */
    lateinit var scrollListener: EndlessScrollListener

    /**
     * Gives the base class binding.errorView as the place to show errors.
     */
    override fun getErrorView(): View? = binding.errorView

    fun onRetry(errorType: Int) {
        // Reload from the first page unless a load is already running
        viewModel.run { if (!isLoading) loadPage(0) }
    }

    override fun onDestroyView() {
        // The field outlives the view, so clearing the layout manager keeps the listener from
        // holding the destroyed list's layout manager.
        scrollListener.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            // TileActionCallback kinds 0 to 3 each wire one thing: the left icon, state, events
            // and notification items.
            ordersToolbar.setOnLeftIconClickListener(TileActionCallback(this@TileActionFragment, 0))
            ordersList.apply {
                adapter = BaseDelegateAdapter(
                    OrdersListDelegate(1),
                    OrdersListDelegate(EmptyObreToListBindingInflater, 5),
                    OrdersListDelegate(0),
                    NotificationItemDelegate(getScope().get<ImageLoader>(), TileActionCallback(this@TileActionFragment, 3)),
                    // A promo's tap and a card shown run the tile screen's function references on the view model
                    // (navigation.TileActionRefFunction kinds 0 and 1).
                    PromoTileAdapterDelegate(getScope().get<ImageLoader>(), TileActionRefFunction(1, viewModel, TileActionViewModel::class.java, "onPromoActionClick", "onPromoActionClick(Lpromo/PromoItem;)V", 0, 0), TileActionRefFunction(1, viewModel, TileActionViewModel::class.java, "onPromoCardsShown", "onPromoCardsShown(Ljava/lang/String;)V", 0, 1))
                )
                // The cast needs ordersList to already have a LinearLayoutManager, because none is
                // set in this code; viewModel::loadMore is the listener's callback.
                scrollListener = EndlessScrollListener(layoutManager as LinearLayoutManager, viewModel::loadMore)
                addOnScrollListener(scrollListener)
            }
        }
        // State and events use viewLifecycleOwner, so the observers go with the view and are not
        // doubled when it is rebuilt.
        viewModel.state.observe(viewLifecycleOwner, Observer(TileActionCallback(this, 1)))
        viewModel.events.observe(viewLifecycleOwner, Observer(TileActionCallback(this, 2)))
    }
}

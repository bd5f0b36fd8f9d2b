package ru.lanlalix.features.order.search

import app.adapter.CallbackObserver
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presentation.BaseLoadingFragment
import callbacks.FragmentCallback
import gc.a_2
import insets.applySoftInputMode
import keyboard.KeyboardMode
import listadapter.BaseDelegateAdapter
import listeners.ItemCallback
import notification.ui.NotificationItemDelegate
import app.recycler.SpacingItemDecoration
import ru.lanlalix.databinding.FragmentSearchOrderBinding
import ru.lanlalix.recipient.R
import app.order.ui.FragmentArgumentsProvider
import app.order.ui.SearchClickListener
import app.order.ui.SearchEditorActionListener
import app.order.ui.SearchOrderBinder
import app.order.ui.SearchOrderFragmentArgs
import app.order.ui.SearchOrderObserver
import app.order.ui.ToolbarAttributesApplier
import app.order.ui.TrackOrderViewModel
import utils.scaleByDensityDpi
import utils.setVisibleIf
import app.order.change.ViewModelFactoryProvider
import androidx.navigation.NavArgsLazy

class SearchOrderFragment : BaseLoadingFragment<TrackOrderViewModel>() {

    override val layoutId: Int = R.layout.fragment_search_order

    override val viewModel: TrackOrderViewModel by
    lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryProvider(this, FragmentArgumentsProvider(this, 1), 1))

    private val viewModelProvider: SearchOrderFragmentArgs by NavArgsLazy(
        SearchOrderFragmentArgs::class, FragmentArgumentsProvider(this, 0)
    )

    val binding: FragmentSearchOrderBinding by a_2.p(this, SearchOrderBinder())

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            with(searchToolbar) {
                // Typed text goes to onTextEntered, with the 150 and true arguments passed as they
                // stand.
                observeSearch(viewModel::onTextEntered, 150L, true)
                setOnEditorActionListener(SearchEditorActionListener(this@SearchOrderFragment))
                setOnNavIconClickListener(ToolbarAttributesApplier(this, 0))
                binding.emptySearch.setOnClickListener(SearchClickListener(this@SearchOrderFragment, 0))
                // The hint view neither saves nor restores its own state, so after recreation its
                // content comes only from the view model state.
                binding.searchOrderHint.isSaveEnabled = false
            }
            ordersList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = BaseDelegateAdapter(NotificationItemDelegate(FragmentCallback(this@SearchOrderFragment, 26), ItemCallback(25)))
                addItemDecoration(SpacingItemDecoration(scaleByDensityDpi(18)))
            }
            historyList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = BaseDelegateAdapter(NotificationItemDelegate(SearchOrderObserver(this@SearchOrderFragment, 2), SearchOrderObserver(this@SearchOrderFragment, 3)))
            }
            findOrderButton.setOnClickListener(SearchClickListener(this@SearchOrderFragment, 1))
        }
        // The window resizes while the keyboard is shown so the lists and the button stay
        // reachable. If activity is null, the window passed is null too.
        applySoftInputMode(this, activity?.window, KeyboardMode.ADJUST_RESIZE)
        viewModel.apply {
            // These observers are bound to the view lifecycle, so a recreated view never ends up
            // with duplicate observers.
            state.observe(viewLifecycleOwner, CallbackObserver(SearchOrderObserver(this@SearchOrderFragment, 0), 24))
            events.observe(viewLifecycleOwner, SearchOrderObserver(this@SearchOrderFragment, 1))
        }
        // When the arguments carry a link, it fills the toolbar and starts a search at once.
        // onQueryChanged must run before search so that query already holds the link.
        viewModelProvider.link?.let {
            binding.searchToolbar.setText(it)
            viewModel.apply {
                onQueryChanged(it)
                search(query)
            }
        }
    }

    override fun getContainerView(): View = binding.vProgressBar

    override fun showLoading(show: Boolean) {
        super.showLoading(show)
        // The find button stays hidden while a load is shown, so it can't be pressed twice.
        binding.findOrderButton.setVisibleIf(!show)
    }

    /**
     * Loss of connection is shown only as the toolbar alert, and super is not called here.
     */
    override fun showNoConnection(show: Boolean) {
        binding.searchToolbar.setNoConnectionAlertVisible(show)
    }
}

/*
 * Runs a screen for finding an order by number. The toolbar's search field feeds typed text into
 * TrackOrderViewModel.setOrderId, while the find button, the empty-search view and the keyboard
 * action go to listeners bound to this fragment. Two lists share NotificationItemDelegate but send
 * their item callbacks to different handlers. The view model's state and one-shot events drive the
 * screen through SearchOrderObserver variants bound to this fragment. A number passed in the
 * navigation arguments is put into the field and looked up at once, and the loading and
 * no-connection states show on the find button and the toolbar.
 */
package ru.lanlalix.features.order.search

import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presentation.BaseLoadingFragment
import callbacks.FragmentCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import app.keyboard.SoftInputAdjust as KeyboardMode
import app.keyboard.SoftInputObserver
import recycler.DelegateListAdapter as BaseDelegateAdapter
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
import androidx.navigation.Navigation
import app.order.ui.TrackOrderViewModel
import app.ui2.PreferenceProperty.scaleByDensityDpi
import extensions.observeEvent
import extensions.setVisibleIf
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.NavArgsLazy

class SearchOrderFragment : BaseLoadingFragment<TrackOrderViewModel>() {

    override val layoutId: Int = R.layout.fragment_search_order

    override val viewModel: TrackOrderViewModel by
    viewModel()

    /**
     * Read lazily from the bundle given by FragmentArgumentsProvider; the first read is in
     * onViewCreated, when the fragment already holds its arguments.
     */
    private val viewModelProvider: SearchOrderFragmentArgs by NavArgsLazy(
        SearchOrderFragmentArgs::class, FragmentArgumentsProvider(this, 0) as () -> Bundle
    )

    /**
     * Backed by the fragment's view, so it is valid only while that view exists.
     */
    val binding: FragmentSearchOrderBinding by viewBinding(FragmentSearchOrderBinding::bind)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            with(searchToolbar) {
                // The search field is this screen's content, so it is open from the start.
                setSearchState(true, true, false)
                // Typed text goes to setOrderId, with the 150 and true arguments passed as they
                // stand.
                observeSearch(viewModel::setOrderId, 150L, true)
                // The keyboard's action key is handled by SearchEditorActionListener, which holds
                // this fragment.
                setOnEditorActionListener(SearchEditorActionListener(this@SearchOrderFragment))
                // The navigation icon pops back to the previous destination of the nav controller
                // that owns this view.
                setOnNavIconClickListener { Navigation.findNavController(it).navigateUp() }
                // emptySearch and findOrderButton both use SearchClickListener with this fragment
                // and differ only in the 0 or 1 passed with it.
                this@SearchOrderFragment.binding.emptySearch.setOnClickListener(SearchClickListener(this@SearchOrderFragment, 0))
                // With saving turned off, Android keeps no saved instance state for this view, so
                // nothing is restored into it when the view is rebuilt.
                this@SearchOrderFragment.binding.searchOrderHint.isSaveEnabled = false
            }
            ordersList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = BaseDelegateAdapter(NotificationItemDelegate(FragmentCallback(this@SearchOrderFragment, 26), ItemCallback(25)))
                addItemDecoration(SpacingItemDecoration(scaleByDensityDpi(18)))
            }
            historyList.apply {
                layoutManager = LinearLayoutManager(context)
                // Uses the same delegate type as ordersList, but both of its callbacks go to
                // SearchOrderObserver variants 2 and 3, so taps here are handled apart from the
                // other list.
                adapter = BaseDelegateAdapter(NotificationItemDelegate(SearchOrderObserver(this@SearchOrderFragment, 2), SearchOrderObserver(this@SearchOrderFragment, 3)))
            }
            findOrderButton.setOnClickListener(SearchClickListener(this@SearchOrderFragment, 1))
        }
        // Added to the view's lifecycle rather than the fragment's, so each created view gets a
        // fresh observer; activity may be null, so the window is passed as nullable.
        viewLifecycleOwner.lifecycle.addObserver(SoftInputObserver(activity?.window, KeyboardMode.RESIZE))
        viewModel.apply {
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // a recreated view does not stack a second one.
            state.observe(viewLifecycleOwner, Observer(SearchOrderObserver(this@SearchOrderFragment, 0)))
            // Each effect is handled once: the view made again on the return from an order's
            // detail must not open that detail again.
            events.observeEvent(viewLifecycleOwner, SearchOrderObserver(this@SearchOrderFragment, 1))
        }
        // When the arguments carry a link, it fills the toolbar and starts a search at once.
        // setOrderId must run before fetchTrackStatus so that orderId already holds the link.
        viewModelProvider.orderNumber?.let {
            // The number is shown in the field as well as stored, so the user sees what is being
            // looked up.
            binding.searchToolbar.setText(it)
            viewModel.apply {
                setOrderId(it)
                fetchTrackStatus(orderId)
            }
        }
    }

    /**
     * Hands the progress bar to the base class as this screen's container view.
     */
    override fun getContainerView(): View = binding.progressBar

    override fun showLoading(show: Boolean) {
        super.showLoading(show)
        // The find button stays hidden while loading, so it cannot be pressed again until loading
        // ends.
        binding.findOrderButton.setVisibleIf(!show)
    }

    override fun showNoConnection(show: Boolean) {
        // There is no super call, so the toolbar's no-connection display replaces whatever the
        // base class would do.
        binding.searchToolbar.setNoConnection(show)
    }
}

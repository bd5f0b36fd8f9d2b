package ru.lanlalix.features.order.list.container

import android.widget.ImageView
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.presentation.BaseLoadingFragment
import extensions.addOnBackPressedCallback
import extensions.removeOnBackPressedCallback
import app.logging.Logger2
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import app.orders2.ActionMyOrdersToSearchOrder
import app.orders2.MyOrdersClickHandler
import app.orders2.OrdersPagerAdapter
import app.orders2.OrdersViewModel
import app.orders2.ViewState
import ru.lanlalix.databinding.FragmentMyOrdersContainerBinding
import ru.lanlalix.recipient.R
import com.google.android.material.tabs.TabLayoutMediator
import delegates.viewBinding

class MyOrdersContainerFragment : BaseLoadingFragment<OrdersViewModel>() {

    override val viewModel: OrdersViewModel by viewModel()
    override val layoutId = R.layout.fragment_my_orders_container

    internal val binding by viewBinding<FragmentMyOrdersContainerBinding>()
    private val preferences: SharedPreferences = get()

    /**
     * The array order is the tab order. The adapter and the mediator below both index it by page
     * position.
     */
    private val tabTitles = intArrayOf(
        R.string.tab_orders_delivery,
        R.string.tab_orders_shipment,
        R.string.tab_orders_archive
    )

    var isSearchShown = false

    /** Set by a first back press that would leave the app (MyOrdersClickHandler); a second one within 2 s finishes it. */
    var backPressedOnce = false

    override fun showNoConnection(visible: Boolean) {
        binding.vToolbarMyOrdersContainer.setNoConnection(visible)
    }

    override fun onDestroyView() {
        removeOnBackPressedCallback()
        viewModel.destroy()
        // The adapter is built for each view with the view lifecycle, so it is detached here and a
        // new one is made in onViewCreated.
        binding.myOrdersViewPager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The link is removed before navigating, so it is handled once. A later resume does not
        // repeat it, even if the navigation below fails.
        val deepLinkUrl = preferences.getString("DEEP_LINK", null)
        deepLinkUrl?.let {
            preferences.edit().remove("DEEP_LINK").apply()
            Logger2.i(it)
            // navigate throws when no destination matches the URI, so the failure is logged
            // instead of crashing the screen.
            runCatching {
                findNavController().navigate(Uri.parse(deepLinkUrl))
            }.onFailure {
                Logger2.e(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added with each view, as onDestroyView removes it with the view.
        addOnBackPressedCallback { viewModel.onBackPressed() }

        binding.myOrdersViewPager.apply {
            adapter = OrdersPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabTitles)
            // With three pages, a limit of two keeps every tab's fragment alive while switching.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // выкидываем клаву, если тап по свайпабельной табе
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        clearFocus()
                    }
                }
            })
        }

        TabLayoutMediator(binding.myOrdersTabLayout, binding.myOrdersViewPager) { tab, position ->
            tab.text = getString(tabTitles[position])
        }.attach()

        with(binding.vToolbarMyOrdersContainer) {
            setOnLeftActionClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setOnRightActionClickListener { viewModel.onMapClicked() }
            setOnNavIconClickListener { viewModel.onQuitSearchClicked() }
            observeSearch(viewModel::onSearchChange, 250L, false)
            setOnSearchViewChange(viewModel::onSearchOpen)
            setOnFirstIconClickListener { viewModel.onNotificationsClicked() }
            // The second icon opens the support contacts dialog (the handler's kind 4).
            setOnSecondIconClickListener(MyOrdersClickHandler(this@MyOrdersContainerFragment, 4))
            // The toolbar's layout gives its icons no image: the support icon shows one.
            findViewById<ImageView>(R.id.ivSecondToolbarIcon)!!.setImageResource(R.drawable.ic_contact_phone)
        }

        viewModel.scrollOrders.observe(viewLifecycleOwner) { binding.vToolbarMyOrdersContainer.setAppBarElevation(it) }

        // Keeps the public flag in step with the view model while the view exists; the opened
        // search is the search by track number, a screen of its own.
        viewModel.isSearchScreen.observe(viewLifecycleOwner) {
            isSearchShown = it
            if (it) findNavController().navigate(ActionMyOrdersToSearchOrder())
        }

        // In action mode (a tab's cards are being picked) the toolbar's left action cancels the
        // picking and its right action acts on the picked orders; out of it both are blank, so
        // hidden. A state that names no mode leaves the toolbar as it is.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val toolbarState = state as? ViewState ?: return@observe
            val actionMode = toolbarState.actionModeEnabled ?: return@observe
            with(binding.vToolbarMyOrdersContainer) {
                setLeftAction(if (actionMode) toolbarState.leftAction else "")
                setRightAction(if (actionMode) toolbarState.rightAction else "")
            }
        }
    }
}

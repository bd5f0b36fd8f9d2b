/*
 * Shows the return-order screen: a toolbar, a submit button and a pager of order pages under tabs,
 * all driven by a view model shared with the parent fragment. View state turns the submit button
 * on and off, UI state sets the toolbar's connection flag, and one-off events show a toast or
 * close the screen.
 */
package ru.lanlalix.features.returnOrder

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import app.presentation.BaseLoadingFragment
import buttons.ButtonColorState
import buttons.ButtonTintRegistry
import callbacks.OrderPageCallback
import com.google.android.material.tabs.TabLayoutMediator
import extensions.observeEvent
import app.orders2.OrdersPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.OrderPageTransformer
import ru.lanlalix.databinding.FragmentBottomReturnOrderBinding
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.provider.ReturnTabViewModel
import app.provider.ReturnViewState
import app.returntab.ReturnTabAction

class ReturnOrderFragment : BaseLoadingFragment<ReturnTabViewModel>() {
    override val layoutId = R.layout.fragment_bottom_return_order
    /**
     * Scoped to the parent fragment, so this screen and its parent share one instance whose state
     * outlives this view.
     */
    override val viewModel: ReturnTabViewModel by viewModel(ownerProducer = { requireParentFragment() })

    private val args: ReturnOrderFragmentArgs by navArgs()

    private val dialogBinding by viewBinding(FragmentBottomReturnOrderBinding::bind)

    override fun onDestroyView() {
        // Cleared before super so the pager stops holding an adapter built with this view's
        // lifecycle once that view is gone.
        dialogBinding.returnViewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogBinding.toolbar.setOnLeftIconClickListener { parentFragmentManager.popBackStack() }

        // Register the submit button together with its current text colours
        val submitButton = dialogBinding.btnSubmitReturn
        val colorState = ButtonColorState()
        colorState.textColors = submitButton.textColors
        submitButton.addOnAttachStateChangeListener(ButtonTintRegistry.attachListener)
        // Keyed by the button, storing the text colours it had when the view was created.
        ButtonTintRegistry.attachedViews[submitButton] = colorState

        // A submit sends the shown tab's inputs; the button is on only while they are valid.
        submitButton.setOnClickListener { viewModel.onTabAction(ReturnTabAction.SUBMIT) }
        // The cast throws if state ever holds anything other than a ReturnViewState.
        viewModel.state.observe(viewLifecycleOwner) { submitButton.isEnabled = (it as ReturnViewState).submitButtonEnabled }

        dialogBinding.returnViewPager.setPageTransformer(
            OrderPageTransformer(dialogBinding.returnViewPager)
        )


        // The order id from the navigation arguments is passed as ediNumber.
        dialogBinding.returnViewPager.adapter = OrdersPagerAdapter(
            fragmentManager = childFragmentManager,
            viewLifeCycle = viewLifecycleOwner.lifecycle,
            ediNumber = args.orderId
        )

        dialogBinding.returnViewPager.registerOnPageChangeCallback(OrderPageCallback(this))

        // Must run after the adapter is set, because attach fails on a pager without one; every
        // tab gets the same title whatever its position.
        TabLayoutMediator(
            dialogBinding.returnTabLayout, dialogBinding.returnViewPager
        ) { tab, position ->
            tab.setText(R.string.register_return_order)
        }
            .attach()

        viewModel.uiState.observe(viewLifecycleOwner) {
            dialogBinding.toolbar.setNoConnection(it == ReturnUiState.ERROR)
        }

        viewModel.events.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is Event.Content -> {
                    Toast.makeText(context, event.content, Toast.LENGTH_LONG).show()
                }

                is Event.Navigation -> {
                    // A navigation event closes this screen rather than opening another.
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // Loading shows only in the toolbar, leaving the page content visible.
        dialogBinding.toolbar.setLoaderVisible(isLoading)
    }
}

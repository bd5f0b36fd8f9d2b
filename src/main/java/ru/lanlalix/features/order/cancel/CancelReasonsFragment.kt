/*
 * Shows the reasons an order can be cancelled and hands the cancel request to the view model. The
 * view model is built from the navigation arguments. Its state fills a delegate list adapter, and
 * reason taps and the cancel button go back to it. Any event it posts sets a fragment result and
 * pops this screen.
 */
package ru.lanlalix.features.order.cancel

import recycler.DelegateListAdapter as ListDelegateAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import cancelitems.ItemConfig
import cancelreasons.CancelReasonsFragmentArgs
import cancelreasons.CancelReasonsState
import cancelreasons.CancelReasonsViewModel
import commondelegates.ConfigDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reasondelegates.CancelReasonDelegate
import ru.lanlalix.databinding.FragmentCancelOrderBinding
import ru.lanlalix.features.orderDetail.presentation.CancelOrderParams
import ru.lanlalix.recipient.R

internal class CancelReasonsFragment : BaseFragment<CancelReasonsViewModel>() {

    private val layoutRes: Int = R.layout.fragment_cancel_order

    override fun getLayoutId(): Int = layoutRes

    /**
     * The navigation args are read inside the parameters lambda, so they are resolved only when
     * the view model is first created.
     */
    override val viewModel: CancelReasonsViewModel by viewModel { parametersOf(args) }

    /**
     * Binds the fragment's root view, so it can only be used while that view exists.
     */
    private val viewBinding: FragmentCancelOrderBinding by viewBinding(FragmentCancelOrderBinding::bind)

    private val args: CancelReasonsFragmentArgs by navArgs()

    /**
     * The base fragment is given the progress bar as its container view.
     */
    override val containerView: View get() = viewBinding.progressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // Reason rows come from CancelReasonDelegate, whose taps go straight to
            // viewModel.onReasonClick; the ConfigDelegate sits alongside it in the same adapter.
            rvReasons.adapter = ListDelegateAdapter(
                CancelReasonDelegate(viewModel::onReasonClick),
                ConfigDelegate(ItemConfig, 4)
            )

            // The toolbar's left icon acts as back and leaves this screen.
            toolbar.setOnLeftIconClickListener { findNavController().navigateUp() }

            // The button only asks the view model to cancel; the screen closes later, when an
            // event comes back.
            btnCancel.setOnClickListener { viewModel.onCancelClick() }
        }

        // Each state replaces the adapter's whole item list. Both casts assume the adapter set
        // above and a CancelReasonsState, and throw if either does not hold.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            (viewBinding.rvReasons.adapter as ListDelegateAdapter).items = (state as CancelReasonsState).items
        }

        // Any event (the order was cancelled) closes this screen and tells the order detail so.
        viewModel.events.observe(viewLifecycleOwner) { _ ->
            setFragmentResult("cancel_order_result_key", bundleOf("cancel_order_result_key" to CancelOrderParams()))
            // The result is set before the pop, and the same key names both the result request and
            // the bundle entry.
            findNavController().popBackStack()
        }
    }

    /**
     * Loading is shown on the toolbar's loader as well as on the progress bar.
     */
    override fun onLoadingState(loading: Boolean) {
        // Super is not called, so this override changes only the toolbar loader.
        viewBinding.toolbar.setLoaderVisible(loading)
    }
}

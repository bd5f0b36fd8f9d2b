/*
 * Shows a toolbar and a recycler list filled from SyneLixActionViewModel, and starts loading once
 * the view is created. The navigation arguments decide what gets loaded: promoSource prefers
 * promoId over categoryId, and isCategory is true only when promoId is absent. The items and
 * navigationEvent observers are tied to the view lifecycle, so they stop when the view is
 * destroyed.
 */
package ru.lanlalix.features.order.tiles.push

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import recycler.DelegateListAdapter as BaseDelegateAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.presentation.BaseLoadingFragment
import app.synelix.action.SyneLixActionFragmentArgs
import app.synelix.action.SyneLixActionViewModel
import ru.lanlalix.databinding.FragmentSyneLixActionBinding
import ru.lanlalix.recipient.R
import app.ui.delegates.OrdersListDelegate
import obreto.PromoTileAdapterDelegate
import by.kirich1409.viewbindingdelegate.viewBinding

internal class SyneLixActionFragment :
    BaseLoadingFragment<SyneLixActionViewModel>() {

    override val layoutId = R.layout.fragment_push_tile_action

    override val viewModel: SyneLixActionViewModel by viewModel()

    private val binding by viewBinding(FragmentSyneLixActionBinding::bind)

    override fun getErrorView(): View {
        return binding.errorView
    }

    private val args by navArgs<SyneLixActionFragmentArgs>()

    /**
     * Requests the same source and mode as onViewCreated. It does nothing while the view model
     * reports a load in progress, so repeated calls never start overlapping fetches.
     */
    fun reload(fetchReason: Int) {
        val fetchMode = args.promoId == null
        if (!viewModel.isLoading) {
            viewModel.fetchPromo(promoSource = promoSource, isCategory = fetchMode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            vObreToToolbar.setTitle(getString(R.string.promos_title))
            vObreToToolbar.setOnLeftIconClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // All three delegates share one adapter. The promo delegate passes card clicks and
            // shown events straight to the view model and takes its image loader from the scope.
            rvTileActionOrders.adapter = BaseDelegateAdapter(
                OrdersListDelegate(1),
                OrdersListDelegate(0),
                PromoTileAdapterDelegate(
                    imageLoader = getScope().get(),
                    onPromoActionClick = viewModel::onPromoActionClick,
                    onPromoCardsShown = viewModel::onPromoCardsShown
                )
            )
        }

        // The cast holds because the adapter is set above, before these observers are registered.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            (binding.rvTileActionOrders.adapter as BaseDelegateAdapter).items = items
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) { direction ->
            findNavController().navigate(direction)
        }

        // Example: a null promoId and a present categoryId give isCategory = true, with the
        // category id as the source.
        val fetchMode = args.promoId == null
        viewModel.fetchPromo(promoSource = promoSource, isCategory = fetchMode)
    }

    // The promo id takes precedence over the category id.
    private val promoSource: String
        get() {
            return args.promoId ?: args.categoryId ?: ""
        }
}

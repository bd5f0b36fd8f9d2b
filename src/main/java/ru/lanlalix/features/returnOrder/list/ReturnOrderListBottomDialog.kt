package ru.lanlalix.features.returnOrder.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.presentation.ScopedFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import returnlist.ReturnOrderListViewModel
import app.returnorder.ReturnOrderListBottomDialogArgs
import ru.lanlalix.databinding.DialogBottomReturnOrderListBinding
import ru.lanlalix.recipient.R
import viewbinding.lazyViewBinding

class ReturnOrderListBottomDialog : ScopedFragment<ReturnOrderListViewModel>() {
    override val layoutId: Int = R.layout.dialog_bottom_return_order_list
    /**
     * args is a lazy delegate, read only when the view model is first created, so it can be
     * declared below.
     */
    override val viewModel: ReturnOrderListViewModel by viewModel { parametersOf(args) }
    private val binding by lazyViewBinding(DialogBottomReturnOrderListBinding::inflate)

    private val args by navArgs<ReturnOrderListBottomDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // The state is a plain loading flag that drives the progress bar.
            state.observe(viewLifecycleOwner) { isLoading ->
                binding.progressBar.isVisible = isLoading
            }
            // Each event is a navigation direction, followed as is.
            events.observe(viewLifecycleOwner) { direction ->
                findNavController().navigate(direction)
            }
        }
    }
}

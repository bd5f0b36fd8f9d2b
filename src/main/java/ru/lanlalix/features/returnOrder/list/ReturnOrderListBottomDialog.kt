/*
 * Shows a bottom dialog that lists returns. Koin builds the view model from the navigation
 * arguments. Once the view exists, the view model's state and events are fed to two
 * ReturnOrderListHandler instances, made with 0 and 1.
 */
package ru.lanlalix.features.returnOrder.list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.presentation.ScopedFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import returnlist.ReturnOrderListViewModel
import app.returnorder.ReturnOrderListBottomDialogArgs
import ru.lanlalix.databinding.DialogBottomReturnOrderListBinding
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.returnorder.ReturnOrderListHandler

class ReturnOrderListBottomDialog : ScopedFragment<ReturnOrderListViewModel>() {
    override val layoutId: Int = R.layout.dialog_bottom_return_order_list
    /**
     * Created lazily on first access, with the navigation arguments passed to Koin as the view
     * model's parameters, so args is read at that moment.
     */
    override val viewModel: ReturnOrderListViewModel by viewModel { parametersOf(args) }
    // Bound to the dialog's own view (the layout's root), not to its window.
    val binding by viewBinding(DialogBottomReturnOrderListBinding::bind, ReturnOrderListBottomDialog::requireView)

    /**
     * Lazily read from the fragment's arguments bundle on first access.
     */
    private val args by navArgs<ReturnOrderListBottomDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again on the next onViewCreated.
        with(viewModel) {
            // The state holds the returns, which the handler lists; each event opens a return's
            // detail.
            state.observe(viewLifecycleOwner, ReturnOrderListHandler(this@ReturnOrderListBottomDialog, 0)::invoke)
            events.observe(viewLifecycleOwner, ReturnOrderListHandler(this@ReturnOrderListBottomDialog, 1)::invoke)
        }
    }
}

/*
 * Shows a bottom sheet that renders a view model's state and lets the user pick a reason item.
 * Navigation arguments are parsed lazily from the fragment's arguments and handed to the view
 * model through Koin. State is observed only once the view exists.
 */
package ru.lanlalix.features.courierCall.presentation

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.zalbevex.ReasonClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import payment.webview.ViewBindingFactory
import app.main.FunctionObserver
import app.presentation.ScopedFragment as BaseBottomDialog
import dq.RenderCallback
import gc.fragmentViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.zalbevex.ZalbeVexBottomDialogArgs
import app.zalbevex.ZalbeVexViewModel
import ru.lanlalix.databinding.ZalbeVexBottomDialogFragmentBinding
import ru.lanlalix.recipient.R
import org.koin.core.parameter.parametersOf
import app.selector.SelectorBase
import extensions.showView as visible

class ZalbeVexBottomDialog : BaseBottomDialog<ZalbeVexViewModel>() {

    override val layoutId: Int get() {
        return R.layout.call_reasons_bottom_dialog_fragment
    }

    /**
     * Builds the dialog as a bottom sheet with the dim style, not a plain dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.RedDimDialog)
    }

    /**
     * The args are read when the view model is first accessed, so the fragment's arguments must be
     * set by then.
     */
    override val viewModel: ZalbeVexViewModel by viewModel { parametersOf(args) }

    val binding: ZalbeVexBottomDialogFragmentBinding by fragmentViewBinding(ViewBindingFactory(20))

    /**
     * requireArguments throws if the fragment was created without an arguments bundle.
     */
    val args: ZalbeVexBottomDialogArgs by NavArgsLazy(
        ZalbeVexBottomDialogArgs::class,
        { requireArguments() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(RenderCallback(this, 8), 1))
    }

    /**
     * Makes the item's view visible and sends its clicks to a listener holding both this dialog
     * and the chosen item.
     */
    fun setItemClickListener(selectItem: SelectorBase, itemView: View) {
        itemView.visible()
        itemView.setOnClickListener(ReasonClickListener(this, selectItem))
    }

}

package ru.lanlalix.features.courierCall.presentation

import app.adapter.LazyInstanceFactory
import app.ui.delegates.ViewClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import payment.webview.ViewBindingFactory
import app.main.FunctionObserver
import app.presentation.ScopedFragment as BaseBottomDialog
import dq.RenderCallback
import gc.fragmentViewBinding
import app.dispatch2.DispatchTask
import app.dispatch2.LambdaDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.zalbevex.ZalbeVexBottomDialogArgs
import app.zalbevex.ZalbeVexProvider
import app.zalbevex.ZalbeVexViewModel
import ru.lanlalix.databinding.ZalbeVexBottomDialogFragmentBinding
import ru.lanlalix.recipient.R
import app.selector.SelectorBase
import app.ui2.visible

class ZalbeVexBottomDialog : BaseBottomDialog<ZalbeVexViewModel>() {

    override val layoutId: Int get() {
        return R.layout.call_reasons_bottom_dialog_fragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.RedDimDialog)
    }

    /**
     * NONE does no locking, so the view model must be touched first on the main thread.
     */
    override val viewModel: ZalbeVexViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LazyInstanceFactory(this, ZalbeVexProvider(this, 1), DispatchTask(this, 19), 13)
    )

    val binding: ZalbeVexBottomDialogFragmentBinding by fragmentViewBinding(ViewBindingFactory(20))

    val args: ZalbeVexBottomDialogArgs by NavArgsLazy(
        ZalbeVexBottomDialogArgs::class,
        ZalbeVexProvider(this, 0)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so a recreated view attaches new ones and
        // the old ones are dropped.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(RenderCallback(this, 8), 1))
        viewModel.events.observe(viewLifecycleOwner, LambdaDispatcher(this, 26))
    }

    /**
     * Makes the row visible and binds its click to selectItem. A second call on the same view
     * replaces the earlier click listener.
     */
    fun setItemClickListener(selectItem: SelectorBase, itemView: View) {
        itemView.visible()
        itemView.setOnClickListener(ViewClickListener(13, this, selectItem))
    }

}

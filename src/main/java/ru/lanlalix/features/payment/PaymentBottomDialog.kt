package ru.lanlalix.features.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.presentation.BaseScopedFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.BottomSheetShowListener
import app.payment.PaymentBottomDialogArgs
import app.payment.dialog.PaymentViewModel
import ru.lanlalix.recipient.R
import sheetdialogs.BottomPanelDialog
import theme.RecipientTheme

class PaymentBottomDialog : BaseScopedFragment<PaymentViewModel>() {

    private val paymentDialogData by navArgs<PaymentBottomDialogArgs>()
    /**
     * Order payment data wins over purchase data. If both are null, error throws when the view
     * model is first created.
     */
    private val viewModel: PaymentViewModel by viewModel {
        parametersOf(paymentDialogData.orderPaymentData ?: paymentDialogData.purchasePaymentData ?: error("get"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomPanelDialog(requireContext(), R.style.BottomDialog)
        // The show listener gets both the dialog and this fragment.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RecipientTheme {
                    PaymentDialogContent(viewModel)
                }
            }
        }
    }
}

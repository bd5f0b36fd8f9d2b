package ru.lanlalix.features.payment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.presentation.BaseScopedFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.payment.ActionPaymentBottomDialogToWebViewPaymentFragment
import app.payment.PaymentBottomDialogArgs
import app.payment.dialog.PaymentViewModel
import ru.lanlalix.recipient.R
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomPanelDialog
import theme.RecipientTheme

class PaymentBottomDialog : BaseScopedFragment<PaymentViewModel>() {

    private val paymentDialogData by navArgs<PaymentBottomDialogArgs>()
    /**
     * The order's payment data. If it is null, error throws when the view model is first created.
     */
    private val viewModel: PaymentViewModel by viewModel {
        parametersOf(paymentDialogData.dialogData)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomPanelDialog(requireContext(), R.style.BottomDialog)
        // Shown expanded, the whole form at once.
        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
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

    /** Opens the card payment page at [url] in the payment web view, over this dialog. */
    fun navigateToWebView(url: String, title: String) {
        findNavController().navigate(ActionPaymentBottomDialogToWebViewPaymentFragment(url, title))
    }

    /** Opens the SBP link [url] in the bank's app that the user picks. */
    fun navigateToSbp(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

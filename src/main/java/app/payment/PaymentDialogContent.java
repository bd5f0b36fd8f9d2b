package app.payment;

import app.actions.DispatchFunction;
import app.actions.SwitchingBiFunctionReference;
import app.actions.SwitchingFunctionReference;
import app.payment.dialog.PaymentViewModel;
import app.ui.ComposeWrapper;

import app.core.g_2;
import app.core.n_2;
import app.core.o_2;
import app.core.s_2;

import kotlin.jvm.functions.Function1;

import lp.m_2;

import app.compose.effects.i_2;

import ru.lanlalix.features.payment.PaymentBottomDialog;

import wo.h_2;
import wo.z_2;

/**
 * Composable content of {@link PaymentBottomDialog}. {@code kind} 0 wraps the
 * content of {@code kind} 1, which renders the payment dialog host with
 * remembered dismiss and navigation callbacks.
 */
public final class PaymentDialogContent implements m_2 {

    public final PaymentBottomDialog dialog;

    public final int kind;

    public PaymentDialogContent(final PaymentBottomDialog dialog, int kind) {
    	this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * Both kinds run their body only when R accepts the flags. Otherwise they call U and still
     * return z_2.a.
     */
    @Override
    public Object invoke(final Object composer, final Object changed) {
    	switch (kind) {
    	case 0: {
            o_2 composerObject = (o_2) composer;
            int flags = (Integer) changed;
            // shouldExecute is false only when the two low bits of flags are exactly 2. For
            // example, flags 2 gives false and flags 3 gives true.
            boolean shouldExecute = (flags & 3) != 2;
            int skipBit = flags & 1;
            s_2 composerImpl = (s_2) composerObject;
            if (composerImpl.R(skipBit, shouldExecute)) {
                // On each run the kind 1 content is built around the same dialog and passed to
                // wrap with flags 6.
                ComposeWrapper.wrap(i_2.c(-237982567, new PaymentDialogContent(dialog, 1), composerImpl), composerImpl, 6);
            } else {
                composerImpl.U();
            }
    		break;
    	}
    	default: {
            o_2 composerObject = (o_2) composer;
            int flags = (Integer) changed;
            boolean shouldExecute = (flags & 3) != 2;
            int skipBit = flags & 1;
            s_2 composerImpl = (s_2) composerObject;
            if (composerImpl.R(skipBit, shouldExecute)) {
                PaymentBottomDialog paymentBottomDialog = dialog;
                // The view model is read from the holder on every run rather than kept between
                // runs.
                PaymentViewModel viewModel = (PaymentViewModel) ((h_2) paymentBottomDialog.viewModelHolder).getValue();
                boolean invalid = composerImpl.h(paymentBottomDialog);
                Object dismissAction = composerImpl.O();
                g_2 empty = n_2.a;
                // A new dismiss reference is created and stored only when h reports true or the
                // read value is the empty marker. Otherwise the earlier one is reused.
                if (invalid || dismissAction == empty) {
                    SwitchingFunctionReference dismissReference = new SwitchingFunctionReference(0, paymentBottomDialog, PaymentBottomDialog.class, "dismiss", "dismiss()V", 0, 12);
                    composerImpl.k0(dismissReference);
                    dismissAction = dismissReference;
                }

                lp.a_2 onDismiss = (lp.a_2) (sp.g_2) dismissAction;
                invalid = composerImpl.h(paymentBottomDialog);
                Object onNavigateSbp = composerImpl.O();
                // This follows the same rule as dismiss: it is rebuilt only when h reports true or
                // the slot is empty.
                if (invalid || onNavigateSbp == empty) {
                    DispatchFunction sbpReference = new DispatchFunction(1, paymentBottomDialog, PaymentBottomDialog.class, "navigateToSbp", "navigateToSbp(Ljava/lang/String;)V", 0, 28);
                    composerImpl.k0(sbpReference);
                    onNavigateSbp = sbpReference;
                }

                Function1 onSbp = (Function1) (sp.g_2) onNavigateSbp;
                invalid = composerImpl.h(paymentBottomDialog);
                Object onNavigateWebView = composerImpl.O();
                // This follows the same rule again, for the two-argument web view callback.
                if (invalid || onNavigateWebView == empty) {
                    SwitchingBiFunctionReference webViewReference = new SwitchingBiFunctionReference(2, paymentBottomDialog, PaymentBottomDialog.class, "navigateToWebView", "navigateToWebView(Ljava/lang/String;Ljava/lang/String;)V", 0, 9);
                    composerImpl.k0(webViewReference);
                    onNavigateWebView = webViewReference;
                }

                PaymentDialogsKt.PaymentDialogHost(viewModel, onDismiss, onSbp, (m_2) (sp.g_2) onNavigateWebView, composerImpl, 0);
            } else {
                composerImpl.U();
            }
    		break;
    	}
    	}

        return z_2.a;
    }
}

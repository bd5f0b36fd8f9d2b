package app.payment;

import app.actions.DispatchFunction;
import app.actions.SwitchingBiFunctionReference;
import app.actions.SwitchingFunctionReference;
import app.payment.dialog.PaymentViewModel;
import app.ui.ComposeWrapper;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.compose.effects.i_2;

import ru.lanlalix.features.payment.PaymentBottomDialog;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Composable content of {@link PaymentBottomDialog}. {@code kind} 0 wraps the
 * content of {@code kind} 1, which renders the payment dialog host with
 * remembered dismiss and navigation callbacks.
 */
public final class PaymentDialogContent implements Function2 {

    public final PaymentBottomDialog dialog;

    public final int kind;

    public PaymentDialogContent(final PaymentBottomDialog dialog, int kind) {
    	this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * Both kinds run their body only when the flags or the composer ask for it. Otherwise they skip
     * to the group end and still return Unit.
     */
    @Override
    public Object invoke(final Object composer, final Object changed) {
    	switch (kind) {
    	case 0: {
            Composer composerObject = (Composer) composer;
            int flags = (Integer) changed;
            // shouldExecute is false only when the two low bits of flags are exactly 2. For
            // example, flags 2 gives false and flags 3 gives true.
            boolean shouldExecute = (flags & 3) != 2;
            int skipBit = flags & 1;
            Composer composerImpl = composerObject;
            if (shouldExecute || !composerImpl.getSkipping()) {
                // On each run the kind 1 content is built around the same dialog and passed to
                // wrap with flags 6.
                ComposeWrapper.wrap(i_2.c(-237982567, new PaymentDialogContent(dialog, 1), composerImpl), composerImpl, 6);
            } else {
                composerImpl.skipToGroupEnd();
            }
    		break;
    	}
    	default: {
            Composer composerObject = (Composer) composer;
            int flags = (Integer) changed;
            boolean shouldExecute = (flags & 3) != 2;
            int skipBit = flags & 1;
            Composer composerImpl = composerObject;
            if (shouldExecute || !composerImpl.getSkipping()) {
                PaymentBottomDialog paymentBottomDialog = dialog;
                // The view model is read from the holder on every run rather than kept between
                // runs.
                PaymentViewModel viewModel = (PaymentViewModel) ((Lazy) paymentBottomDialog.viewModelHolder).getValue();
                boolean invalid = composerImpl.changedInstance(paymentBottomDialog);
                Object dismissAction = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // A new dismiss reference is created and stored only when the dialog changed or the
                // read value is the empty marker. Otherwise the earlier one is reused.
                if (invalid || dismissAction == empty) {
                    SwitchingFunctionReference dismissReference = new SwitchingFunctionReference(0, paymentBottomDialog, PaymentBottomDialog.class, "dismiss", "dismiss()V", 0, 12);
                    composerImpl.updateRememberedValue(dismissReference);
                    dismissAction = dismissReference;
                }

                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) (kotlin.reflect.KFunction) dismissAction;
                invalid = composerImpl.changedInstance(paymentBottomDialog);
                Object onNavigateSbp = composerImpl.rememberedValue();
                // This follows the same rule as dismiss: it is rebuilt only when the dialog changed or
                // the slot is empty.
                if (invalid || onNavigateSbp == empty) {
                    DispatchFunction sbpReference = new DispatchFunction(1, paymentBottomDialog, PaymentBottomDialog.class, "navigateToSbp", "navigateToSbp(Ljava/lang/String;)V", 0, 28);
                    composerImpl.updateRememberedValue(sbpReference);
                    onNavigateSbp = sbpReference;
                }

                Function1 onSbp = (Function1) (kotlin.reflect.KFunction) onNavigateSbp;
                invalid = composerImpl.changedInstance(paymentBottomDialog);
                Object onNavigateWebView = composerImpl.rememberedValue();
                // This follows the same rule again, for the two-argument web view callback.
                if (invalid || onNavigateWebView == empty) {
                    SwitchingBiFunctionReference webViewReference = new SwitchingBiFunctionReference(2, paymentBottomDialog, PaymentBottomDialog.class, "navigateToWebView", "navigateToWebView(Ljava/lang/String;Ljava/lang/String;)V", 0, 9);
                    composerImpl.updateRememberedValue(webViewReference);
                    onNavigateWebView = webViewReference;
                }

                PaymentDialogsKt.PaymentDialogHost(viewModel, onDismiss, onSbp, (Function2) (kotlin.reflect.KFunction) onNavigateWebView, composerImpl, 0);
            } else {
                composerImpl.skipToGroupEnd();
            }
    		break;
    	}
    	}

        return Unit.INSTANCE;
    }
}

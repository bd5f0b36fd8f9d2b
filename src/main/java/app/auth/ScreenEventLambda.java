/*
 * A composable content lambda that takes a Composer and an Integer and renders one screen with the
 * held state and event callback. The kind value chooses which screen function is called, and each
 * branch passes j.x(1) as the last argument instead of the incoming Integer. Several kinds share a
 * screen: 1–3 render parcel sending, 4–5 the pickup point, 9–10 the payment order, and 13 matches
 * the default profile content.
 */
package app.auth;

import auth.PhoneAuthScreens;
import app.common.SmsAuthScreens;
import app.compose.ViewModelNavigationKt;
import app.parcel2.ParcelTypeUtils;
import app.payment.PaymentDialogsKt;
import app.util.AppUtils;
import profile.ui.ProfileComposables;

import app.core.j;
import androidx.compose.runtime.Composer;
import app.core.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenEventLambda
implements Function2 {
    /**
     * Passed unchanged to whichever screen is rendered.
     */
    public final Function1 onEvent;
    /**
     * Passed unchanged to the rendered screen as its first argument.
     */
    public final t2_2 state;
    public final int kind;

    /**
     * The third constructor argument is not stored; only n2 decides the branch.
     */
    public ScreenEventLambda(t2_2 mutableState, Function1 function1, int n, int n2) {
        this.kind = n2;
        this.state = mutableState;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n2 = this.kind;
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        switch (n2) {
            // Any kind outside 0–13 renders the same profile content as kind 13.
            default: {
                int changed = j.x(1);
                ProfileComposables.ProfileContent(this.state, this.onEvent, composer, changed);
                break;
            }
            case 13: {
                int changed = j.x(1);
                ProfileComposables.ProfileContent(this.state, this.onEvent, composer, changed);
                break;
            }
            case 12: {
                int changed = j.x(1);
                PaymentDialogsKt.PaymentPendingContent(this.state, this.onEvent, composer, changed);
                break;
            }
            case 11: {
                int changed = j.x(1);
                PaymentDialogsKt.PaymentStateContent(this.state, this.onEvent, composer, changed);
                break;
            }
            case 10: {
                int changed = j.x(1);
                PaymentDialogsKt.PaymentOrderContent(this.state, this.onEvent, composer, changed);
                break;
            }
            // Kinds 9 and 10 render the same order content.
            case 9: {
                int changed = j.x(1);
                PaymentDialogsKt.PaymentOrderContent(this.state, this.onEvent, composer, changed);
                break;
            }
            case 8: {
                int changed = j.x(1);
                PaymentDialogsKt.PaymentSuccessContent(this.state, this.onEvent, composer, changed);
                break;
            }
            case 7: {
                int changed = j.x(1);
                ViewModelNavigationKt.showErrorDialog(this.state, this.onEvent, composer, changed);
                break;
            }
            case 6: {
                int changed = j.x(1);
                PhoneAuthScreens.PhoneAuthContent(this.state, this.onEvent, composer, changed);
                break;
            }
            // Kinds 4 and 5 render the same pickup point content.
            case 5: {
                int changed = j.x(1);
                AppUtils.PickupPointContent(this.state, this.onEvent, composer, changed);
                break;
            }
            case 4: {
                int changed = j.x(1);
                AppUtils.PickupPointContent(this.state, this.onEvent, composer, changed);
                break;
            }
            // Kinds 1, 2 and 3 all render the parcel sending content.
            case 3: {
                int changed = j.x(1);
                ParcelTypeUtils.ParcelSendingContent(this.state, this.onEvent, composer, changed);
                break;
            }
            case 2: {
                int changed = j.x(1);
                ParcelTypeUtils.ParcelSendingContent(this.state, this.onEvent, composer, changed);
                break;
            }
            case 1: {
                int changed = j.x(1);
                ParcelTypeUtils.ParcelSendingContent(this.state, this.onEvent, composer, changed);
                break;
            }
            // Case 0 is last, so it needs no break before the shared return.
            case 0: {
                int changed = j.x(1);
                SmsAuthScreens.SmsCodeSection(this.state, this.onEvent, composer, changed);
            }
        }
        return Unit.INSTANCE;
    }
}

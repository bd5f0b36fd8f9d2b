/*
 * On invoke, checks a Boolean Compose State and, when it is true, reports a push-system tap
 * through onConfirm and then opens the notification settings for the stored context.
 */
package profile.screen;

import android.content.Context;

import androidx.compose.runtime.State;
import app.flow.PushSystemTapAction;
import app.ui2.PreferenceProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ConditionalDismissAction implements Function0 {

    public final Function1 onConfirm;
    public final State state;
    public final Context context;
    public final int mode;

    public ConditionalDismissAction(State state, Function1 onConfirm, Context context, int mode) {
        this.mode = mode;

        this.state = state;
        this.onConfirm = onConfirm;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Either mode value takes identical steps.
        switch (mode) {
            case 0:
                // The State must hold a Boolean; a null value throws NullPointerException on
                // unboxing, and false does nothing.
                if ((Boolean) state.getValue()) {
                    // onConfirm runs before the settings screen opens.
                    onConfirm.invoke(PushSystemTapAction.INSTANCE);

                    Context context = this.context;
                    PreferenceProperty.openNotificationSettings(context);
                }
                return Unit.INSTANCE;

            default:
                if ((Boolean) state.getValue()) {
                    onConfirm.invoke(PushSystemTapAction.INSTANCE);

                    Context context = this.context;
                    PreferenceProperty.openNotificationSettings(context);
                }
                return Unit.INSTANCE;
        }
    }
}

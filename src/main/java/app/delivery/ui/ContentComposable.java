/*
 * Turns a stored Function0 into a two-argument composable body that takes the Composer first and
 * the Integer changed flags second. The kind picks what is drawn. Kinds 0 to 4 each call one fixed
 * composable with the callback and changed flag 1. Every other kind renders a button through
 * ButtonRenderer, passing it CommonComponents.deleteLambda.
 */
package app.delivery.ui;

import com.google.android.gms.internal.measurement.g4_2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import app.phone.ui.CommonComponents;

import app.ui.components.ButtonRenderer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContentComposable implements Function2 {
    public final Function0 content;
    public final int kind;

    /**
     * The caller picks the kind here, and any value outside 0 to 4 behaves like the default
     * branch.
     */
    public ContentComposable(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.content = function0;
    }

    /**
     * Fixes the kind at 5, so this form always takes the default branch and renders the button.
     */
    public ContentComposable(Function0 function0) {
        this.kind = 5;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        int i = this.kind;
        Function0 function0 = this.content;
        switch (i) {
            case 0:
                // getClass() only makes a null flags argument throw NullPointerException; its
                // value is not read, and the callee always gets changed flag 1.
                num.getClass();
                DeliveryScreens.CancelButton(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                num.getClass();
                DeliveryScreens.OrderDataButton(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                num.getClass();
                DeliveryScreens.showHelpLink(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                num.getClass();
                g4_2.b(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                num.getClass();
                g4_2.a(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                flags = num.intValue();
                // Draws unless the low two flag bits equal 2 while the composer reports it can
                // skip. For example, flags 2 with skipping on jump to the group end, and flags 3
                // always draw.
                boolean z = (flags & 3) != 2;
                int i3 = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (z || !composerImpl.getSkipping()) {
                    ComposableLambda composableLambda = CommonComponents.deleteLambda;
                    ButtonRenderer.render(function0, null, false, composableLambda, composerImpl, 24576, 14);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

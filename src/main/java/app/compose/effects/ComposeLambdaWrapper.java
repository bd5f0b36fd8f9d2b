/*
 * Packs the arguments of one of three composable calls into a Function2 that Compose can call
 * later with a Composer. Each constructor fixes kind (0, 1 or 2) and stores its arguments in six
 * Object slots plus flags. invoke casts the slots back and calls drawer.draw,
 * CommonComponents.drawSettingsItem or ContentLayout.render. The slots a constructor fills must
 * match the casts in invoke's branch for its kind, or invoke throws ClassCastException.
 */
package app.compose.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.phone.ui.CommonComponents;

import app.ui.components.ContentLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import graphics.IconSource;

import layout.LayoutInsets;

import androidx.compose.ui.Modifier;

public final class ComposeLambdaWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int flags;

    /**
     * Kind 0: second holds the DrawerSlot whose draw runs and sixth the Boolean gestures flag;
     * first, third, fourth and fifth pass through as draw's other arguments.
     */
    public ComposeLambdaWrapper(DrawerSlot second, Object first, Boolean sixth, Object third, Object fourth, Object fifth, int flags) {
        this.kind = 0;
        this.second = second;
        this.first = first;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 1: the slots become the arguments of drawSettingsItem. sixth holds the Function0.
     */
    public ComposeLambdaWrapper(Modifier second, IconSource first, String third, String fourth, String fifth, Function0 sixth, int flags) {
        this.kind = 1;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Kind 2: flags goes to ContentLayout.render as its first argument rather than into the
     * changed value, which invoke takes from a fixed constant for this kind.
     */
    public ComposeLambdaWrapper(int flags, Function2 first, DrawerSlot second, DrawerSlot third, Function2 fourth, LayoutInsets fifth, Function2 sixth, int i) {
        this.kind = 2;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    // kind selects which of the three composable calls is forwarded.
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                DrawerSlot drawer = (DrawerSlot) this.second;
                Boolean gesturesEnabled = (Boolean) this.sixth;
                // Here the low bit is set after updateChangedFlags. Kind 1 sets it before the call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                drawer.draw(this.first, gesturesEnabled, this.third, this.fourth, this.fifth, (Composer) composer, changed);
            }
            case 1 -> {
                CommonComponents.drawSettingsItem((Modifier) this.second, (IconSource) this.first, (String) this.third, (String) this.fourth, (String) this.fifth, (Function0) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            }
            // Every kind other than 0 and 1 lands here, and only the third constructor sets kind
            // 2.
            default -> {
                int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
                ContentLayout.render(flags, (Function2) this.first, (DrawerSlot) this.second, (DrawerSlot) this.third, (Function2) this.fourth, (LayoutInsets) this.fifth, (Function2) this.sixth, (Composer) composer, changed);
            }
        }
        // Each branch returns Unit, which fills Function2's Object result.
        return Unit.INSTANCE;
    }
}

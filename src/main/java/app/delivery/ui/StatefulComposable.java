/*
 * Two-argument composable body that calls DeliveryScreens.PhoneFields again with a captured
 * modifier, phone model, two booleans, a mutable state and two callbacks. It lets the phone fields
 * be redrawn from just a Composer and an Integer.
 */
package app.delivery.ui;

import app.consignee.ConsigneePhone;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StatefulComposable implements Function2 {
    public final ConsigneePhone consigneePhone;
    public final boolean enabled;
    public final boolean expanded;
    public final int kind;
    public final Modifier modifier;
    public final Function1 onChange;
    public final Function0 onConfirm;
    public final MutableState state;

    /**
     * The first boolean is stored as enabled and the second as expanded. They reach PhoneFields in
     * that order, with the state between them and the callbacks after.
     */
    public StatefulComposable(Modifier modifier, ConsigneePhone consigneePhone, boolean z, MutableState stateHolder, Function1 function1, Function0 function0, boolean z2, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.consigneePhone = consigneePhone;
        this.enabled = z;
        this.state = stateHolder;
        this.onChange = function1;
        this.onConfirm = function0;
        this.expanded = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Every kind makes the same call, always with updateChangedFlags(7) whatever flags came
        // in. The Integer argument is only null-checked.
        switch (this.kind) {
            case 0:
                DeliveryScreens.PhoneFields(this.modifier, this.consigneePhone, this.enabled, this.state, this.onChange, this.onConfirm, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            default:
                DeliveryScreens.PhoneFields(this.modifier, this.consigneePhone, this.enabled, this.state, this.onChange, this.onConfirm, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
        }
        return Unit.INSTANCE;
    }
}

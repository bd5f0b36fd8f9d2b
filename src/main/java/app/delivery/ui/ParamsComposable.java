/*
 * Captures an address model, six callbacks and two flag ints so that DeliveryScreens.ConsigneeCard
 * can be called again later from just a Composer and an Integer. The Integer is only null-checked.
 */
package app.delivery.ui;

import app.consignee.AddressModelWithArrow;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ParamsComposable implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final AddressModelWithArrow model;
    public final Function0 onClick;
    public final Function1 onNameChange;
    public final Function1 onPhoneChange;
    public final Function1 onTextChange;
    public final Function0 onEdit;
    public final Function0 onSave;

    /**
     * Callbacks are stored in the order ConsigneeCard takes them, so a swapped pair here would
     * reach the card swapped.
     */
    public ParamsComposable(AddressModelWithArrow addressModelWithArrow, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, Function1 function13, int i, int i2) {
        this.model = addressModelWithArrow;
        this.onClick = function0;
        this.onNameChange = function1;
        this.onPhoneChange = function12;
        this.onEdit = function02;
        this.onSave = function03;
        this.onTextChange = function13;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored changed flags before they go to updateChangedFlags: for
        // example 4 becomes 5 and 5 stays 5. defaultFlags is passed on unchanged.
        DeliveryScreens.ConsigneeCard(this.model, this.onClick, this.onNameChange, this.onPhoneChange, this.onEdit, this.onSave, this.onTextChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Click action gated on the model's agreementSigned flag. When signed, it updates a Boolean state;
 * otherwise it runs the fallback and leaves the state untouched.
 */
package app.delivery.ui;

import app.consignee.AddressModelWithArrow;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final Function0 fallback;
    public final AddressModelWithArrow model;
    public final int mode;
    public final MutableState state;

    public ToggleAction(AddressModelWithArrow model, MutableState state, Function0 function0, int i) {
        this.mode = i;
        this.model = model;
        this.state = state;
        this.fallback = function0;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 both flip the state: false becomes true, and a second call makes it false
        // again. Any other mode only sets it to true, so repeated calls keep it true. The flips
        // need the state to hold a non-null Boolean.
        switch (this.mode) {
            case 0:
                if (this.model.agreementSigned) {
                    MutableState stateHolder = this.state;
                    stateHolder.setValue(Boolean.valueOf(!((Boolean) stateHolder.getValue()).booleanValue()));
                } else {
                    this.fallback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.model.agreementSigned) {
                    MutableState stateHolder2 = this.state;
                    stateHolder2.setValue(Boolean.valueOf(!((Boolean) stateHolder2.getValue()).booleanValue()));
                } else {
                    this.fallback.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.model.agreementSigned) {
                    this.state.setValue(Boolean.TRUE);
                } else {
                    this.fallback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds up to five arguments in untyped fields and runs one of several actions when invoke is
 * called. Each action casts the fields back by kind and returns that action's result. Kind 0 comes
 * from the typed constructor: it either commits a value or moves focus back to a field. The other
 * kinds pass their fields to bt0.a, c32.a, ti2.a or yr2.a. A field whose class does not match its
 * kind's cast fails with ClassCastException only at invoke time.
 */
package app.delivery.ui;

import android.view.View;

import adsupport.AdPayload;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import yads.as2;
import yads.bt0;
import yads.c32;
import yads.fs2;
import yads.k32;
import yads.r02;
import yads.ti2;
import yads.tt_2;
import yads.uo2;
import yads.vq0;
import yads.x40_2;
import yads.yr2;

public final class DeferredAction implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Unlike the generic constructor, this one stores its arguments in field-name order.
     */
    public DeferredAction(MutableState stateHolder, FocusManager focusManager, Function1 function1, MutableState stateHolder2, FocusRequester focusRequester) {
        this.kind = 0;
        this.first = stateHolder;
        this.second = focusManager;
        this.third = function1;
        this.fourth = stateHolder2;
        this.fifth = focusRequester;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                State stateHolder = (MutableState) this.first;
                FocusManager focusManager = (FocusManager) this.second;
                Function1 function1 = (Function1) this.third;
                State stateHolder2 = (MutableState) this.fourth;
                FocusRequester focusRequester = (FocusRequester) this.fifth;
                // When the first state holds true, focus is cleared and the callback gets the
                // second state's current value. Otherwise only a focus request is made and the
                // callback is skipped. The first state must hold a non-null Boolean, or unboxing
                // throws.
                if (((Boolean) stateHolder.getValue()).booleanValue()) {
                    focusManager.clearFocus(false);
                    function1.invoke(stateHolder2.getValue());
                } else {
                    focusRequester.requestFocus();
                }
                return Unit.INSTANCE;
            case 1:
                return bt0.a((View) this.first, (as2) this.fourth, (tt_2) this.second, (bt0) this.third, (List) this.fifth);
            case 2:
                return c32.a((c32) this.first, (vq0) this.fourth, (fs2) this.second, (List) this.third, (k32) this.fifth);
            case 3:
                return c32.a((c32) this.first, (k32) this.fourth, (tt_2) this.second, (fs2) this.third, (List) this.fifth);
            case 4:
                return ti2.a((r02[]) this.first, (ti2) this.fourth, (vq0) this.second, (fs2) this.third, (View) this.fifth);
            // Any kind other than 0 to 4 lands here.
            default:
                return yr2.a((x40_2) this.first, (yr2) this.fourth, (uo2) this.second, (fs2) this.third, (AdPayload) this.fifth);
        }
    }

    /**
     * The second argument goes to fourth, and the third and fourth go to second and third, so
     * callers must pass values in this order for the casts in invoke to line up. For example, kind
     * 1 expects View, as2, tt_2, bt0, List.
     */
    public DeferredAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.fourth = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fifth = obj5;
    }
}

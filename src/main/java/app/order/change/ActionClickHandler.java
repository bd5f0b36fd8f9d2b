/*
 * Turns a fixed index into a no-argument callback: invoke picks one preset constant by caseIndex,
 * hands it to the stored one-argument callback and returns Unit. Indices 0 to 6 pass ActionOption
 * singletons, 7 to 11 pass DialogOption values and 12 to 25 pass ConstantState values. Any other
 * index skips the callback and returns a new ToggleState built from ToggleValue.Closed and the
 * callback itself. Several indices share a constant, so separate click sites can send the same
 * value.
 */
package app.order.change;

import app.flow.ConstantState;
import app.payment.dialog.DialogOption;
import app.ui.components.ToggleState;
import app.ui.components.ToggleValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionClickHandler implements Function0 {
    /**
     * Fixed at construction and read only by invoke; any value outside 0 to 25, negative ones
     * included, lands in the default branch.
     */
    public final int caseIndex;
    /**
     * Called with the chosen constant in cases 0 to 25; in the default branch it is not called but
     * stored in the returned ToggleState.
     */
    public final Function1 callback;

    // Case 26 makes invoke() build a closed toggle state
    public ActionClickHandler(Function1 function) {
        this.caseIndex = 26;
        ToggleValue closed = ToggleValue.Closed;
        this.callback = function;
    }

    /**
     * The caller picks the branch, and nothing here checks that the index is one the click site
     * expects.
     */
    public ActionClickHandler(Function1 function, int i) {
        this.caseIndex = i;
        this.callback = function;
    }

    public final Object invoke() {
        Function1 function;
        switch (this.caseIndex) {
            // Cases 0 to 6 send ActionOption singletons, which are told apart only by identity.
            case 0:
                function = this.callback;
                function.invoke(ActionOption.optionC);
                break;
            case 1:
                function = this.callback;
                function.invoke(ActionOption.optionB);
                break;
            case 2:
                function = this.callback;
                function.invoke(ActionOption.optionD);
                break;
            case 3:
                function = this.callback;
                function.invoke(ActionOption.optionA);
                break;
            case 4:
                function = this.callback;
                function.invoke(ActionOption.optionH);
                break;
            case 5:
                function = this.callback;
                function.invoke(ActionOption.optionK);
                break;
            case 6:
                function = this.callback;
                function.invoke(ActionOption.optionG);
                break;
            // Cases 7, 10 and 11 all pass DialogOption.first, and cases 8 and 9 both pass
            // DialogOption.third.
            case 7:
                function = this.callback;
                function.invoke(DialogOption.first);
                break;
            case 8:
                function = this.callback;
                function.invoke(DialogOption.third);
                break;
            case 9:
                function = this.callback;
                function.invoke(DialogOption.third);
                break;
            case 10:
                function = this.callback;
                function.invoke(DialogOption.first);
                break;
            case 11:
                function = this.callback;
                function.invoke(DialogOption.first);
                break;
            // Cases 12 to 25 pass ConstantState values; 13 and 16 share STATE_F, and 17 and 25
            // share STATE_L.
            case 12:
                function = this.callback;
                function.invoke(ConstantState.STATE_H);
                break;
            case 13:
                function = this.callback;
                function.invoke(ConstantState.STATE_F);
                break;
            case 14:
                function = this.callback;
                function.invoke(ConstantState.STATE_D);
                break;
            case 15:
                function = this.callback;
                function.invoke(ConstantState.STATE_K);
                break;
            case 16:
                function = this.callback;
                function.invoke(ConstantState.STATE_F);
                break;
            case 17:
                function = this.callback;
                function.invoke(ConstantState.STATE_L);
                break;
            case 18:
                function = this.callback;
                function.invoke(ConstantState.STATE_G);
                break;
            case 19:
                function = this.callback;
                function.invoke(ConstantState.STATE_E);
                break;
            case 20:
                function = this.callback;
                function.invoke(ConstantState.STATE_J);
                break;
            case 21:
                function = this.callback;
                function.invoke(ConstantState.STATE_A);
                break;
            case 22:
                function = this.callback;
                function.invoke(ConstantState.STATE_M);
                break;
            case 23:
                function = this.callback;
                function.invoke(ConstantState.STATE_C);
                break;
            case 24:
                function = this.callback;
                function.invoke(ConstantState.STATE_B);
                break;
            case 25:
                function = this.callback;
                function.invoke(ConstantState.STATE_L);
                break;
            // Reached by index 26 and by any unlisted index; the ToggleState is returned directly,
            // so the caller gets that object instead of Unit.
            default:
                ToggleValue closed = ToggleValue.Closed;
                return new ToggleState(closed, this.callback);
        }
        // Every numbered case breaks to here, so cases 0 to 25 yield Unit whatever the callback
        // itself returned.
        return Unit.INSTANCE;
    }
}

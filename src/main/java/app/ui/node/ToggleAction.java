/*
 * Callback that, when invoked, sends the opposite of the checked flag it was built with to
 * onToggle and returns Unit; the same flipped value is sent whichever kind it holds.
 */
package app.ui.node;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final int kind;
    /**
     * Captured once at construction, so each invoke sends the same value: built with true, every
     * call sends false.
     */
    public final boolean checked;
    public final Function1 onToggle;

    public ToggleAction(Function1 onToggle, int kind, boolean checked) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Boolean newValue = !checked;
                onToggle.invoke(newValue);
                break;
            }
            default: {
                Boolean newValue = !checked;
                onToggle.invoke(newValue);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * A back callback that starts enabled and, on back press, runs the action currently held in a
 * StateHolder.
 */
package app.lambda;

import app.activity.BackCallback;

import app.core.StateHolder;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends BackCallback {
    public final StateHolder enabledState;

    public BackPressCallback(StateHolder enabledState) {
        super(true);
        this.enabledState = enabledState;
    }

    /**
     * The action is read at press time, so a new value in the holder takes effect without
     * registering the callback again.
     */
    @Override
    public final void handleOnBackPressed() {
        ((Action) enabledState.getValue()).invoke();
    }
}

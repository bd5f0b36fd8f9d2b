/*
 * Defers a Function1 call with a fixed Integer. Each invoke passes value to callback unless silent
 * is true, and always returns Unit.
 */
package app.main;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ConditionalCallback implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;
    public final boolean silent;
    public final int value;

    public ConditionalCallback(Function1 function1, int id, boolean z) {
        this.silent = z;
        this.callback = function1;
        this.value = id;
    }

    @Override
    public final Object invoke() {
        // The check runs on every invoke, so a non-silent instance calls back once per invocation.
        if (!this.silent) {
            this.callback.invoke(Integer.valueOf(this.value));
        }
        return Unit.INSTANCE;
    }
}

package app.main;

import kotlin.jvm.functions.Function1;

import wo.z_2;

public final class ConditionalCallback implements lp.a_2 {
    public final Function1 callback;
    public final boolean silent;
    public final int value;

    /**
     * id is boxed into an Integer each time the callback fires.
     */
    public ConditionalCallback(Function1 function1, int id, boolean z) {
        this.silent = z;
        this.callback = function1;
        this.value = id;
    }

    @Override
    public final Object invoke() {
        // When silent is true the callback is never called; Unit is returned either way.
        if (!this.silent) {
            this.callback.invoke(Integer.valueOf(this.value));
        }
        return z_2.a;
    }
}

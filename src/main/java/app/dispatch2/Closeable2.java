/*
 * Defers one of four static calls until close() runs. The kind decides both the call and the types
 * that first and second are cast to, so the values given at construction must match the chosen
 * branch.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.ao2;
import yads.b26;
import yads.c26;
import yads.do2;
import yads.kk5;
import yads.tp0;
import yads.vq0;

public final class Closeable2 implements tp0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public Closeable2(int i, Object o, Object o1) {
        kind = i;
        first = o;
        second = o1;
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0:
                ao2.a((ao2) first, (kotlin.jvm.functions.Function2) second);
                return;
            case 1:
                c26.a((vq0) first, (b26) second);
                return;
            case 2:
                do2.a((do2) first, (Function1) second);
                return;
            // Every kind other than 0, 1 and 2 lands here, and second must then be an
            // android.view.View.
            default:
                kk5.a((kk5) first, (android.view.View) second);
                return;
        }
    }
}

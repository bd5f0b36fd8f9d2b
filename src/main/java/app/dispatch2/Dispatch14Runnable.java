/*
 * Defers one of three instance calls on a captured k14 until run() is called. Each call gets the
 * same captured l14, cu3 and r04 arguments in that order, and kind selects the method.
 */
package app.dispatch2;

import yads.cu3;
import yads.k14;
import yads.l14;
import yads.r04;

public final class Dispatch14Runnable implements Runnable {
    public final int kind;
    public final r04 r04Arg;
    public final k14 k14Target;
    public final l14 l14Arg;
    public final cu3 cu3Arg;

    public Dispatch14Runnable(k14 k, l14 l, cu3 cu, r04 r, int i) {
        kind = i;
        k14Target = k;
        l14Arg = l;
        cu3Arg = cu;
        r04Arg = r;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                k14Target.a(l14Arg, cu3Arg, r04Arg);
                return;
            case 1:
                k14Target.b(l14Arg, cu3Arg, r04Arg);
                return;
            // Any kind besides 0 and 1, including a negative one, calls c.
            default:
                k14Target.c(l14Arg, cu3Arg, r04Arg);
                return;
        }
    }
}

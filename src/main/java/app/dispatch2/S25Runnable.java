/*
 * Runs one of three static s25 methods on the captured s25: kind 0 calls c, kind 1 calls b, and
 * any other kind calls a.
 */
package app.dispatch2;

import yads.s25;

public final class S25Runnable implements Runnable {
    public final int kind;
    public final s25 s25Target;

    public S25Runnable(s25 s, int i) {
        kind = i;
        s25Target = s;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                s25.c(s25Target);
                return;
            case 1:
                s25.b(s25Target);
                return;
            default:
                s25.a(s25Target);
                return;
        }
    }
}

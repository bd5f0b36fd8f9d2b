/*
 * Answers the ci4 boolean check by passing the dh4 request and the captured ae4 to one of five
 * static ae4 methods, chosen by kind.
 */
package app.dispatch2;

import yads.ae4;

public final class PredicateDispatcher implements yads.ci4 {
    public final int kind;
    public final yads.ae4 aeTarget;

    public PredicateDispatcher(yads.ae4 ae, int i) {
        kind = i;
        aeTarget = ae;
    }

    @Override
    public final boolean a(yads.dh4 request) {
        switch (kind) {
            case 0:
                return ae4.b(aeTarget, request);
            case 1:
                return ae4.c(aeTarget, request);
            case 2:
                return ae4.e(aeTarget, request);
            case 3:
                return ae4.a(aeTarget, request);
            // Kind 4 and any unlisted kind both end up in ae4.d.
            default:
                return ae4.d(aeTarget, request);
        }
    }
}

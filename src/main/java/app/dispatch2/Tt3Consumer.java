/*
 * Implements tt3 by forwarding each pe_2 value, together with a captured ne_2 and three captured
 * numbers, to cj0.b for kind 0 or to cj0.a otherwise.
 */
package app.dispatch2;

import yads.cj0;
import yads.ne_2;
import yads.pe_2;
import yads.tt3;

public final class Tt3Consumer implements tt3 {
    public final int kind;
    public final ne_2 ne2Target;
    public final int startOffset;
    public final long limit;
    public final long endOffset;

    /**
     * end and limitValue are both long, so passing them in swapped order still compiles but
     * silently changes what cj0 receives.
     */
    public Tt3Consumer(ne_2 ne2, int start, long end, long limitValue, int i) {
        this.kind = i;
        ne2Target = ne2;
        startOffset = start;
        endOffset = end;
        this.limit = limitValue;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                cj0.b(ne2Target, startOffset, endOffset, limit, (pe_2) value);
                return;
            default:
                cj0.a(ne2Target, startOffset, endOffset, limit, (pe_2) value);
                return;
        }
    }
}

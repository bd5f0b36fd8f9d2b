/*
 * Forwards each pe_2 value to cj0 together with the captured ne_2 and text, using cj0.a for kind 0
 * and cj0.b for any other kind.
 */
package app.dispatch2;

import yads.cj0;
import yads.ne_2;
import yads.pe_2;
import yads.tt3;

public final class Tt3StringConsumer implements tt3 {
    public final int kind;
    public final ne_2 ne2Target;
    public final String text;

    public Tt3StringConsumer(ne_2 target, String s, int i) {
        kind = i;
        ne2Target = target;
        text = s;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                // A value that is not a pe_2 throws ClassCastException here.
                cj0.a(ne2Target, text, (pe_2) value);
                return;
            default:
                cj0.b(ne2Target, text, (pe_2) value);
                return;
        }
    }
}

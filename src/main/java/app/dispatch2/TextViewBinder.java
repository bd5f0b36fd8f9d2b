/*
 * Serves both vu5 and wu5 from one captured nr_2. b(xu5) casts its view to TextView, which throws
 * ClassCastException for any other xu5.
 */
package app.dispatch2;

import yads.nr_2;
import yads.vu5;
import yads.wu5;
import yads.xu5;

public final class TextViewBinder implements vu5, wu5 {
    public final nr_2 nr2Target;

    public TextViewBinder(nr_2 target) {
        nr2Target = target;
    }

    @Override
    public int a() {
        return nr2Target.b();
    }

    public void b(xu5 view) {
        nr2Target.a((android.widget.TextView) view);
    }
}

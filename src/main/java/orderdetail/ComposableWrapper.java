package orderdetail;

import androidx.fragment.app.n1_2;

import kotlin.jvm.functions.Function1;

import app.order.change.OrderDetailKt;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    // Captured parameters provided when lambda is created.
    public final int variant;
    public final h1.t2_2 state;
    public final Function1 onChange;
    public final n1_2 modifier;
    /**
     * This value is OR-ed with 1 before each call. For example, 6 becomes 7 and 7 stays 7.
     */
    public final int flags;

    public ComposableWrapper(h1.t2_2 state,
                      Function1 onChange,
                      n1_2 modifier,
                      int flags,
                      int variant) {
        this.variant = variant;
        this.state = state;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        h1.o_2 composer = (h1.o_2) p1;
        ((Integer) p2).intValue();
        // Variant 0 calls this package's OrderDetailContent, and any other value calls the one in
        // app.order.change.
        switch (this.variant) {
            case 0 -> {
                int flags = h1.j.x(this.flags | 1);
                OrderDetailScreensKt.OrderDetailContent(state, onChange, modifier, composer, flags);
            }
            default -> {
                int flags2 = h1.j.x(this.flags | 1);
                OrderDetailKt.OrderDetailContent(state, onChange, modifier, composer, flags2);
            }
        }
        return wo.z_2.a;
    }

}

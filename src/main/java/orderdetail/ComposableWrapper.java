/*
 * Function2 lambda that, when Compose calls it with a Composer and an Integer, renders an
 * order-detail content composable with the captured state, onChange and modifier values. The
 * variant picks between two same-named OrderDetailContent functions in different classes. The
 * incoming Integer is unboxed and otherwise ignored.
 */
package orderdetail;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import app.order.change.OrderDetailKt;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    // Captured parameters provided when lambda is created.
    public final int variant;
    public final androidx.compose.runtime.State state;
    public final Function1 onChange;
    public final FragmentManager modifier;
    public final int flags;

    public ComposableWrapper(androidx.compose.runtime.State state,
                      Function1 onChange,
                      FragmentManager modifier,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // Variant 0 calls the OrderDetailScreensKt version; every other value, negatives included,
        // calls the one in OrderDetailKt.
        switch (this.variant) {
            case 0 -> {
                // Sets the lowest bit of the captured flags before conversion; for example
                // captured flags 6 become 7, while 7 stays 7.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OrderDetailScreensKt.OrderDetailContent(state, onChange, modifier, composer, flags);
            }
            default -> {
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OrderDetailKt.OrderDetailContent(state, onChange, modifier, composer, flags2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}

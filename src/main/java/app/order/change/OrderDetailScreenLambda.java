/*
 * Captures the arguments of one OrderDetailScreen call and replays them. invoke takes a Composer
 * and an Integer, then calls OrderDetailScreen with the stored values and that composer.
 */
package app.order.change;

import androidx.fragment.app.FragmentManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class OrderDetailScreenLambda implements Function2 {
    public final OrderDetailViewModel viewModel;
    public final Function1 onBack;
    public final Function1 onOpenDocs;
    public final Function1 onRetry;
    public final Function1 onSelect;
    public final FragmentManager fragmentManager;
    public final String title;
    public final boolean isEnabled;

    /**
     * The trailing int argument is not kept, so it has no effect on later replays.
     */
    public OrderDetailScreenLambda(OrderDetailViewModel orderDetailViewModel, Function1 function, Function1 function2, Function1 function3, Function1 function4, FragmentManager i, String str, boolean z, int i2) {
        this.viewModel = orderDetailViewModel;
        this.onBack = function;
        this.onOpenDocs = function2;
        this.onRetry = function3;
        this.onSelect = function4;
        this.fragmentManager = i;
        this.title = str;
        this.isEnabled = z;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed flags come from the constant 1 through updateChangedFlags, not from the
        // passed Integer, which is only unboxed.
        int x = RecomposeScopeImplKt.updateChangedFlags(1);
        OrderDetailKt.OrderDetailScreen(this.viewModel, this.onBack, this.onOpenDocs, this.onRetry, this.onSelect, this.fragmentManager, this.title, this.isEnabled, (Composer) obj, x);
        return Unit.INSTANCE;
    }
}

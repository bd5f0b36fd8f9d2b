package app.selector;

import java.util.List;

public abstract class SelectorBase {
    /**
     * Kept in the order D, C, F, B, E, A. Anything that relies on positions in this list follows
     * this order.
     */
    public static final List<SelectorBase> ALL =
            kotlin.collections.CollectionsKt.listOf(
                    new SelectorBase[]{
                            SelectorD.INSTANCE,
                            SelectorC.INSTANCE,
                            SelectorF.INSTANCE,
                            SelectorB.INSTANCE,
                            SelectorE.INSTANCE,
                            SelectorA.INSTANCE
                    }
            );
}

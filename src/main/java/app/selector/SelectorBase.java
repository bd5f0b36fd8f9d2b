/*
 * Base for six stateless singleton selectors, listed in ALL in the order D, C, F, B, E, A. ALL is
 * a read-only view that rebuilds the list from the INSTANCE fields on each get or size call.
 */
package app.selector;

import java.util.AbstractList;
import java.util.List;

public abstract class SelectorBase {
    public static final List<SelectorBase> ALL =
            new AbstractList<SelectorBase>() {
                @Override
                public SelectorBase get(int index) {
                    return current().get(index);
                }

                @Override
                public int size() {
                    return current().size();
                }
            };

    /**
     * Reading each INSTANCE at call time avoids the null entry that an eager static list could
     * capture while a subclass is still initializing.
     */
    private static List<SelectorBase> current() {
        return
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
}

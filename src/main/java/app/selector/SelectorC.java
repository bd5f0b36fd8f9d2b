/*
 * Stateless singleton selector; its INSTANCE sits at index 1 in SelectorBase.ALL.
 */
package app.selector;

public final class SelectorC extends SelectorBase {
    public static final SelectorC INSTANCE = new SelectorC();
}

/*
 * Stateless singleton selector; its INSTANCE sits at index 3 in SelectorBase.ALL.
 */
package app.selector;

public final class SelectorB extends SelectorBase {
    public static final SelectorB INSTANCE = new SelectorB();
}

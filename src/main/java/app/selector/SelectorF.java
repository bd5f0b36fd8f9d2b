/*
 * Stateless singleton selector; its INSTANCE sits at index 2 in SelectorBase.ALL.
 */
package app.selector;

public final class SelectorF extends SelectorBase {
    public static final SelectorF INSTANCE = new SelectorF();
}

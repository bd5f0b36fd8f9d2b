/*
 * Stateless singleton selector; its INSTANCE comes first, at index 0, in SelectorBase.ALL.
 */
package app.selector;

public final class SelectorD extends SelectorBase {
    public static final SelectorD INSTANCE = new SelectorD();
}

/*
 * Stateless singleton selector; its INSTANCE sits at index 4 in SelectorBase.ALL.
 */
package app.selector;

public final class SelectorE extends SelectorBase {
    public static final SelectorE INSTANCE = new SelectorE();
}

/*
 * Stateless singleton selector; its INSTANCE sits last, at index 5, in SelectorBase.ALL.
 */
package app.selector;

public final class SelectorA extends SelectorBase {
    public static final SelectorA INSTANCE = new SelectorA();
}

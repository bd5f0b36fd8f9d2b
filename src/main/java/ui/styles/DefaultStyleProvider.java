/*
 * An extension of j whose defaultStyle returns Style.DEFAULT unless an implementer overrides it.
 */
package ui.styles;

import w2.j;

public interface DefaultStyleProvider extends j {
    default Style defaultStyle() {
        return Style.DEFAULT;
    }
}

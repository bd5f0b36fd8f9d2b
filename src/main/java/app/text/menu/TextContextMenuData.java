/*
 * Wraps a list of context menu components, and EMPTY is built on SetStateHolder.EMPTY. toString
 * joins the components through ListJoiner with a newline and tab between entries.
 */
package app.text.menu;

import java.util.List;

import lists.SetStateHolder;

import strings.ListJoiner;

public final class TextContextMenuData {
    /**
     * Typed Object though the constructor takes a List; toString casts it back to List.
     */
    public final Object components;
    public static final TextContextMenuData EMPTY = new TextContextMenuData(SetStateHolder.EMPTY);

    public TextContextMenuData(List components) {
        this.components = components;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuData(components=");
        sb.append(ListJoiner.join((List) components, "\n\t", null, 56));
        sb.append(')');
        return sb.toString();
    }
}

/*
 * A labeled context menu entry: key goes to TextContextMenuComponent, and the item keeps label, an
 * int leadingIcon and the onClick Function1. toString writes key and the quoted label, then hands
 * the builder, leadingIcon and ')' to MessageFormat2.finish for the result.
 */
package app.text.menu;

import format.MessageFormat2;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends TextContextMenuComponent {
    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.key);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        return MessageFormat2.finish(sb, this.leadingIcon, ')');
    }
}

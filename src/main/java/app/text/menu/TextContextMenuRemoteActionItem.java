/*
 * A context menu entry holding an Android TextClassification and an int index next to its key.
 * toString writes key and textClassification through the latter's own toString, then hands the
 * builder, index and ')' to MessageFormat2.finish, as TextContextMenuItem does.
 */
package app.text.menu;

import android.view.textclassifier.TextClassification;

import format.MessageFormat2;

public final class TextContextMenuRemoteActionItem extends TextContextMenuComponent {
    public final TextClassification textClassification;
    public final int index;

    public TextContextMenuRemoteActionItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuRemoteActionItem(key=");
        sb.append(this.key);
        sb.append(", textClassification=");
        sb.append(this.textClassification);
        sb.append(", index=");
        return MessageFormat2.finish(sb, this.index, ')');
    }
}

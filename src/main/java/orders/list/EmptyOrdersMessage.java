/*
 * Value object for the empty-orders message: a text resource id and whether the extra detail is
 * shown, with equality decided by those two fields. Visibility and the icon are fixed, so they add
 * constants to the hash and appear as literals in toString.
 */
package orders.list;

import ru.lanlalix.recipient.R;
import hashing.HashCombiner;

public final class EmptyOrdersMessage {
    public final int text;
    public final boolean showEmptyDetail;

    public EmptyOrdersMessage(int text, boolean showEmptyDetail) {
        this.text = text;
        this.showEmptyDetail = showEmptyDetail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyOrdersMessage)) {
            return false;
        }
        EmptyOrdersMessage emptyOrdersMessage = (EmptyOrdersMessage) obj;
        if (this.text != emptyOrdersMessage.text) {
            return false;
        }
        if (this.showEmptyDetail != emptyOrdersMessage.showEmptyDetail) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the text with the hash of a constant true and the icon resource, then adds the
        // detail flag's hash; since both varying fields are checked in equals, equal messages get
        // equal hashes.
        return Boolean.hashCode(this.showEmptyDetail) + HashCombiner.combine(R.drawable.ic_empty_archive_orders, HashCombiner.combine(this.text, Boolean.hashCode(true) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "EmptyOrdersMessage(isVisible=true, text=" + this.text + ", iconResId=2131230996, showEmptyDetail=" + this.showEmptyDetail + ")";
    }
}

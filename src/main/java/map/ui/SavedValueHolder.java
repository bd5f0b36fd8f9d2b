/*
 * Holds an annotated string's initial value next to a mutable current value; both start as the
 * constructor argument.
 */
package map.ui;

import androidx.compose.ui.text.AnnotatedString;

public final class SavedValueHolder {
    public final AnnotatedString initial;
    public AnnotatedString current;

    public SavedValueHolder(AnnotatedString initial) {
        this.initial = initial;
        this.current = initial;
    }
}

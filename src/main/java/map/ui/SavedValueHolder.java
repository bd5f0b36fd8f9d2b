package map.ui;

import app.format.RichText;

/**
 * current starts as initial. initial is final, so the starting value stays available after current
 * is replaced.
 */
public final class SavedValueHolder {
    public final RichText initial;
    public RichText current;

    public SavedValueHolder(RichText initial) {
        this.initial = initial;
        this.current = initial;
    }
}

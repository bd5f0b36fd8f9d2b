/*
 * Zero-argument callback that, when invoked, passes one fixed ConfigOption constant to the
 * captured onSelect function and returns Unit. The variant chosen at construction decides which
 * constant, and onSelect's own return value is discarded.
 */
package orderdetail;

import kotlin.jvm.functions.Function1;

public final class OptionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Function1 onSelect;

    /**
     * onSelect is stored as given; with null, the failure surfaces as NullPointerException only at
     * the first invoke.
     */
    public OptionDispatcher(Function1 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 8 each pick a distinct constant, e.g. 3 sends THIRD and 7 sends FOURTH; 9,
        // any larger value or a negative one sends EIGHTEENTH.
        switch (this.variant) {
            case 0 -> {
                this.onSelect.invoke(ConfigOption.SIXTH);
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                this.onSelect.invoke(ConfigOption.SEVENTH);
                return kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                this.onSelect.invoke(ConfigOption.TENTH);
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                this.onSelect.invoke(ConfigOption.THIRD);
                return kotlin.Unit.INSTANCE;
            }
            case 4 -> {
                this.onSelect.invoke(ConfigOption.SIXTEENTH);
                return kotlin.Unit.INSTANCE;
            }
            case 5 -> {
                this.onSelect.invoke(ConfigOption.TWENTIETH);
                return kotlin.Unit.INSTANCE;
            }
            case 6 -> {
                this.onSelect.invoke(ConfigOption.ELEVENTH);
                return kotlin.Unit.INSTANCE;
            }
            case 7 -> {
                this.onSelect.invoke(ConfigOption.FOURTH);
                return kotlin.Unit.INSTANCE;
            }
            case 8 -> {
                this.onSelect.invoke(ConfigOption.FOURTEENTH);
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                this.onSelect.invoke(ConfigOption.EIGHTEENTH);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}

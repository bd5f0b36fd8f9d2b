package orderdetail;

import kotlin.jvm.functions.Function1;

public final class OptionDispatcher implements lp.a_2 {
    public final int variant;
    /**
     * Receives one ConfigOption constant per invocation, chosen by the variant.
     */
    public final Function1 onSelect;

    public OptionDispatcher(Function1 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Maps 0 to SIXTH, 1 to SEVENTH, 2 to TENTH, 3 to THIRD, 4 to SIXTEENTH, 5 to TWENTIETH, 6
        // to ELEVENTH, 7 to FOURTH and 8 to FOURTEENTH.
        switch (this.variant) {
            case 0 -> {
                this.onSelect.invoke(ConfigOption.SIXTH);
                return wo.z_2.a;
            }
            case 1 -> {
                this.onSelect.invoke(ConfigOption.SEVENTH);
                return wo.z_2.a;
            }
            case 2 -> {
                this.onSelect.invoke(ConfigOption.TENTH);
                return wo.z_2.a;
            }
            case 3 -> {
                this.onSelect.invoke(ConfigOption.THIRD);
                return wo.z_2.a;
            }
            case 4 -> {
                this.onSelect.invoke(ConfigOption.SIXTEENTH);
                return wo.z_2.a;
            }
            case 5 -> {
                this.onSelect.invoke(ConfigOption.TWENTIETH);
                return wo.z_2.a;
            }
            case 6 -> {
                this.onSelect.invoke(ConfigOption.ELEVENTH);
                return wo.z_2.a;
            }
            case 7 -> {
                this.onSelect.invoke(ConfigOption.FOURTH);
                return wo.z_2.a;
            }
            case 8 -> {
                this.onSelect.invoke(ConfigOption.FOURTEENTH);
                return wo.z_2.a;
            }
            // Every other variant, including negatives and values of 9 and above, selects
            // EIGHTEENTH.
            default -> {
                this.onSelect.invoke(ConfigOption.EIGHTEENTH);
                return wo.z_2.a;
            }
        }
    }

}

/*
 * Option value holding one int, kept as passed with no range check.
 */
package orderdetail;

public final class RateOption implements ConfigValue {
    public final int value;

    public RateOption(int i) {
        super();
        this.value = i;
    }
}

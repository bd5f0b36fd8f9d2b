/*
 * Option value holding one int, stored as given without any range check.
 */
package orderdetail;

public final class IntOption implements ConfigValue {
    public final int value;

    public IntOption(int i) {
        super();
        this.value = i;
    }
}

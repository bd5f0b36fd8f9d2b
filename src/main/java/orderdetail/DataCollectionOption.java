/*
 * Option value holding one boolean, fixed at construction and never changed.
 */
package orderdetail;

public final class DataCollectionOption implements ConfigValue {
    public final boolean enabled;

    public DataCollectionOption(boolean z) {
        super();
        this.enabled = z;
    }
}

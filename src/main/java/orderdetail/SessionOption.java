/*
 * Immutable boolean option usable both as a ConfigValue and as an OrderAction.
 */
package orderdetail;

public final class SessionOption implements ConfigValue, OrderAction {
    public final boolean enabled;

    public SessionOption(boolean z) {
        super();
        this.enabled = z;
    }
}

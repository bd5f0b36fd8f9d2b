/*
 * Twenty stateless singleton ConfigValue markers that carry meaning only through their identity.
 * The class defines no fields and no equals, so two constants compare equal only when they are the
 * same reference. OptionDispatcher hands ten of them to its callback.
 */
package orderdetail;

public final class ConfigOption implements ConfigValue {
    /**
     * Created eagerly when the class initializes; the implicit public constructor also lets other
     * code make further instances that equal none of these.
     */
    public static final ConfigOption FIRST = new ConfigOption();
    public static final ConfigOption SECOND = new ConfigOption();
    public static final ConfigOption THIRD = new ConfigOption();
    public static final ConfigOption FOURTH = new ConfigOption();
    public static final ConfigOption FIFTH = new ConfigOption();
    public static final ConfigOption SIXTH = new ConfigOption();
    public static final ConfigOption SEVENTH = new ConfigOption();
    public static final ConfigOption EIGHTH = new ConfigOption();
    public static final ConfigOption NINTH = new ConfigOption();
    public static final ConfigOption TENTH = new ConfigOption();
    public static final ConfigOption ELEVENTH = new ConfigOption();
    public static final ConfigOption TWELFTH = new ConfigOption();
    public static final ConfigOption THIRTEENTH = new ConfigOption();
    public static final ConfigOption FOURTEENTH = new ConfigOption();
    public static final ConfigOption FIFTEENTH = new ConfigOption();
    public static final ConfigOption SIXTEENTH = new ConfigOption();
    public static final ConfigOption SEVENTEENTH = new ConfigOption();
    public static final ConfigOption EIGHTEENTH = new ConfigOption();
    public static final ConfigOption NINETEENTH = new ConfigOption();
    public static final ConfigOption TWENTIETH = new ConfigOption();
}

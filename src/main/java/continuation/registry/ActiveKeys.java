/*
 * Global set of keys shared by every user, kept in insertion order.
 */
package continuation.registry;

import java.util.LinkedHashSet;

public abstract class ActiveKeys {
    public static final LinkedHashSet keys = new LinkedHashSet();
}

/*
 * Builds one shared ItemRegistry at class load by passing a new registry to a DispatchingLambda
 * created with 29.
 */
package app.di2;

import app.di.DispatchingLambda;
import di.ItemRegistry;

public abstract class JsonConfig {
    public static final ItemRegistry json;

    static {
        DispatchingLambda dispatchingLambda = new DispatchingLambda(29);
        ItemRegistry itemRegistry = new ItemRegistry();
        dispatchingLambda.invoke(itemRegistry);
        json = itemRegistry;
    }
}

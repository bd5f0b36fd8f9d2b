package app.departments;

import app.actions.LambdaDispatcher;

import di.ItemRegistry;

public abstract class ModuleRegistry {

    /**
     * Filled once in the static initializer, on first use of this class.
     */
    public static final ItemRegistry MODULE_REGISTRY;

    static {
        LambdaDispatcher dispatcher = new LambdaDispatcher(26);
        ItemRegistry registry = new ItemRegistry();
        // the dispatcher fills in the registry before it is published
        dispatcher.invoke(registry);
        MODULE_REGISTRY = registry;
    }
}

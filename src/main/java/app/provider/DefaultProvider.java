/*
 * Exposes one shared instance of a member-less Provider implementation.
 */
package app.provider;

import ui.text.Provider;

public final class DefaultProvider implements Provider {
    public static final DefaultProvider instance = new DefaultProvider();
}

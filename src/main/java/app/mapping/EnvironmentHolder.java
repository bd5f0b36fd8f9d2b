/*
 * Wraps one EnvironmentStore, handed in at construction, in the public environment field.
 */
package app.mapping;

import app.di2.EnvironmentStore;

public final class EnvironmentHolder {
    public final EnvironmentStore environment;

    public EnvironmentHolder(EnvironmentStore environmentStore) {
        this.environment = environmentStore;
    }
}

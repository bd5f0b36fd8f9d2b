/*
 * Carries one DataRepository, given at construction, in a public field of this AppUtils subclass.
 */
package app.provider;

import app.data.DataRepository;
import app.util2.AppUtils;

public final class RepositoryHolder extends AppUtils {
    public final DataRepository repository;

    public RepositoryHolder(DataRepository dataRepository) {
        this.repository = dataRepository;
    }
}

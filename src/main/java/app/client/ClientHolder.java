/*
 * Immutable holder exposing one DepartmentRepository through a public final field.
 */
package app.client;

import departments4.DepartmentRepository;

public final class ClientHolder {
    public final DepartmentRepository client;

    public ClientHolder(DepartmentRepository client) {
        this.client = client;
    }
}

package app.client;

import departments4.DepartmentRepository;

import app.rx.EventStore;

public final class ClientHolder {
    public final DepartmentRepository client;
    public final EventStore store;

    /**
     * Each holder gets its own new EventStore; only the client is passed in.
     */
    public ClientHolder(DepartmentRepository client) {
        this.client = client;
        this.store = new EventStore();
    }
}

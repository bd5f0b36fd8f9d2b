/*
 * A LocationState that wraps an arbitrary object, stored as is in getState.
 */
package app.departments.map;

public final class RawState extends LocationState {
    public final Object getState;

    public RawState(Object getState) {
        this.getState = getState;
    }
}

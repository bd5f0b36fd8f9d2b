/*
 * A StateHolder wrapping one ScreenState, set once in the constructor.
 */
package app.flow;

import screen.ScreenState;

public final class ScreenStateHolder implements StateHolder {
    public final ScreenState value;
    public ScreenStateHolder(ScreenState value) {
        this.value = value;
    }
}

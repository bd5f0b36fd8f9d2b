/*
 * Mutable animation state keyed by a fixed step, holding a counter, a radius that starts at 3 dp
 * converted to pixels, and a direction flag. Equality, hash code and string form cover all four
 * fields, so changing a mutable field changes how an instance compares and hashes.
 */
package app.ui.widgets;

import app.ui2.PreferenceProperty;

public final class AppAnimationState {

    public final int step;
    public int appAnimationCounter = 0;
    public float appRadius = PreferenceProperty.dpToPxFloat(3.0f);
    public boolean invertAppDirection = false;

    public AppAnimationState(int i) {
        this.step = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppAnimationState)) {
            return false;
        }
        AppAnimationState appAnimationState = (AppAnimationState) obj;
        // Radii are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f count as
        // different.
        return this.step == appAnimationState.step && this.appAnimationCounter == appAnimationState.appAnimationCounter && Float.compare(this.appRadius, appAnimationState.appRadius) == 0 && this.invertAppDirection == appAnimationState.invertAppDirection;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.step);
        // This is the usual 31-multiplier chain over step, then counter, then radius, with the
        // direction flag's hash added last.
        return Boolean.hashCode(this.invertAppDirection) + (((hashCode * 31) + this.appAnimationCounter) * 31 + Float.hashCode(this.appRadius)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder v = new StringBuilder("App(step=").append(this.step).append(", appAnimationCounter=").append(this.appAnimationCounter).append(", appRadius=");
        v.append(this.appRadius);
        v.append(", invertAppDirection=");
        v.append(this.invertAppDirection);
        v.append(")");
        return v.toString();
    }
}

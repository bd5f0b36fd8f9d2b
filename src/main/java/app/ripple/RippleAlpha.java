/*
 * Value class holding four ripple alpha levels, with field-by-field equals, a hash built from all
 * four, and a toString that names each field.
 */
package app.ripple;

import app.util.HashCombiner;

public final class RippleAlpha {

    public final float draggedAlpha;

    public final float focusedAlpha;

    public final float hoveredAlpha;

    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RippleAlpha)) return false;
        RippleAlpha rhs = (RippleAlpha) other;
        return this.draggedAlpha == rhs.draggedAlpha &&
               this.focusedAlpha == rhs.focusedAlpha &&
               this.hoveredAlpha == rhs.hoveredAlpha &&
               this.pressedAlpha == rhs.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // The hash starts from draggedAlpha's hash times 31, folds in focusedAlpha and then
        // hoveredAlpha through HashCombiner.combineHash with 31, and adds pressedAlpha's hash at
        // the end.
        int result = HashCombiner.combineHash(
                HashCombiner.combineHash(Float.hashCode(draggedAlpha) * 31, focusedAlpha, 31), hoveredAlpha, 31);
        return Float.hashCode(pressedAlpha) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RippleAlpha(draggedAlpha=").append(draggedAlpha)
                .append(", focusedAlpha=").append(focusedAlpha)
                .append(", hoveredAlpha=").append(hoveredAlpha)
                .append(", pressedAlpha=");
        return HashCombiner.appendClose(sb, pressedAlpha, ')');
    }
}

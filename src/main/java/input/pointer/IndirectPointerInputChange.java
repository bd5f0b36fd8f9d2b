/*
 * Records one sample of an indirect pointer (its id, time, packed position, pressed state and
 * pressure) alongside the same data from the sample before it. Every value is final except
 * isConsumed, which starts false. toString renders the id and both packed positions through
 * PointerId and ProductRowScope and ends with the consumed flag.
 */
package input.pointer;

import formatting.MessageFormat2;

import geometry.ProductRowScope;

import pointer.input.PointerId;

public final class IndirectPointerInputChange {

    /**
     * Arguments come in current-then-previous order, and the first one is stored as pointerId.
     */
    public IndirectPointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        pointerId = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    /**
     * Packed position.
     */
    public final long position;

    /**
     * Packed previous position.
     */
    public final long previousPosition;

    public final float pressure;

    public final long pointerId;
    public final long uptimeMillis;
    public final long previousUptimeMillis;
    public final boolean pressed;
    public final boolean previousPressed;
    /**
     * Public and mutable, so any holder of the instance can mark it consumed; toString prints it
     * last.
     */
    public boolean isConsumed = false;

    @Override
    public final String toString() {
        return MessageFormat2.finish(new StringBuilder("IndirectPointerInputChange(id=").append(PointerId.toString(pointerId))
                .append(", uptimeMillis=").append(uptimeMillis).append(", position=").append(ProductRowScope.toString(this.position))
                .append(", pressed=").append(this.pressed).append(", pressure=").append(this.pressure).append(", previousUptimeMillis=")
                .append(this.previousUptimeMillis).append(", previousPosition=").append(ProductRowScope.toString(this.previousPosition)).append(", previousPressed=")
                .append(this.previousPressed).append(", isConsumed="), this.isConsumed, ')');
    }
}

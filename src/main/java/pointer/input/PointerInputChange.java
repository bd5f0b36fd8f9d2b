/*
 * Holds one pointer's change: its current and previous time, position and pressed flag, plus
 * pressure, type, scroll delta, optional history and consumption flags. Consumption is linked by
 * parent: consume and isConsumed go up the chain to the first change without a parent, and only
 * that change's flags count. The second constructor delegates to the first with the consumed flag
 * false, then adds history and its offset.
 */
package pointer.input;

import collections.SetStateHolder;
import geometry.ProductRowScope;
import java.util.ArrayList;

public final class PointerInputChange {

    /**
     * When set, consumption is read and written on the parent chain instead of on this object.
     */
    public PointerInputChange parent;
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    /**
     * Stays null when the first constructor is used; toString then prints SetStateHolder.EMPTY.
     */
    public ArrayList historical;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    public long historicalOffset;
    public boolean consumed;
    public boolean previousConsumed;

    public PointerInputChange(
            long id,
            long uptimeMillis,
            long position,
            boolean pressed,
            float pressure,
            long previousUptimeMillis,
            long previousPosition,
            boolean previousPressed,
            boolean isConsumed,
            int type,
            long scrollDelta) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.historicalOffset = 0L;
        this.consumed = isConsumed;
        // Both flags start from the same argument, so without a parent isConsumed first returns
        // exactly that argument.
        this.previousConsumed = isConsumed;
    }

    public PointerInputChange(
            long id,
            long uptimeMillis,
            long position,
            boolean pressed,
            float pressure,
            long previousUptimeMillis,
            long previousPosition,
            boolean previousPressed,
            int type,
            ArrayList historical,
            long scrollDelta,
            long historicalOffset) {
        // A change built this way always starts unconsumed, because false is passed for the
        // consumed flag.
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta);

        this.historical = historical;
        this.historicalOffset = historicalOffset;
    }

    // Without a parent the change is marked consumed here, otherwise the parent is consumed
    public final void consume() {
        if (this.parent == null) {
            consumed = true;
            previousConsumed = true;
            return;
        }

        PointerInputChange parentChange = this.parent;
        if (parentChange != null) {
            // The recursion ends at the first ancestor without a parent, which sets its own flags;
            // this object's flags stay unchanged.
            parentChange.consume();
        }
    }

    public final boolean isConsumed() {
        PointerInputChange parentChange = this.parent;
        if (parentChange != null) {
            return parentChange.isConsumed();
        }
        // Either flag counts, so setting only previousConsumed is enough to report the change as
        // consumed.
        return consumed || previousConsumed;
    }

    @Override
    public final String toString() {
        // Calls isConsumed, so the printed value follows the parent chain and not this object's
        // own flags.
        return "PointerInputChange(id=" + (Object) PointerIds.format(id) + ", uptimeMillis=" + uptimeMillis + ", position=" + (Object) ProductRowScope.format(position) + ", pressed=" + pressed + ", pressure=" + pressure + ", previousUptimeMillis=" + previousUptimeMillis + ", previousPosition=" + (Object) ProductRowScope.format(previousPosition) + ", previousPressed=" + previousPressed + ", isConsumed=" + isConsumed() + ", type=" + (Object) PointerTypes.format(type) + ", historical=" + (historical == null ? SetStateHolder.EMPTY : historical) + ",scrollDelta=" + (Object) ProductRowScope.format(scrollDelta) + ')';
    }
}

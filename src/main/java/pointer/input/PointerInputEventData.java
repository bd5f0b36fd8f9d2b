/*
 * Value record for one pointer in an input event, with id, time, positions, down and hover flags,
 * pressure, type, history and scroll delta. equals compares all eleven fields, using helper
 * comparisons for the id and the position-like values. hashCode folds the fields together with 31
 * as the factor.
 */
package pointer.input;

import format.MessageFormat2;
import geometry.ProductRowScope;
import hashing.HashCombiner;
import java.util.ArrayList;

public final class PointerInputEventData {
    public final long id;
    public final long uptimeMillis;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * equals and hashCode dereference this list, so it must be non-null for them to work.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final long originalEventPosition;

    public PointerInputEventData(long id, long uptimeMillis, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, long originalEventPosition) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PointerInputEventData) {
                PointerInputEventData other = (PointerInputEventData) o;
                // Float.compare treats two NaN pressures as equal and 0.0 and -0.0 as different,
                // unlike ==.
                if (PointerIds.areEqual(this.id, other.id) && this.uptimeMillis == other.uptimeMillis && ProductRowScope.areEqual(this.positionOnScreen, other.positionOnScreen) && ProductRowScope.areEqual(this.position, other.position) && this.down == other.down && Float.compare(this.pressure, other.pressure) == 0 && this.type == other.type && this.activeHover == other.activeHover && this.historical.equals(other.historical) && ProductRowScope.areEqual(this.scrollDelta, other.scrollDelta) && ProductRowScope.areEqual(this.originalEventPosition, other.originalEventPosition)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31, then folds in uptime, both positions, down and
        // pressure in that order.
        int f = HashCombiner.combineFloat(HashCombiner.combineBoolean(MessageFormat2.combineLong(MessageFormat2.combineLong(MessageFormat2.combineLong(Long.hashCode(this.id) * 31, 31, this.uptimeMillis), 31, this.positionOnScreen), 31, this.position), 31, this.down), this.pressure, 31);
        int j = HashCombiner.combineBoolean(HashCombiner.combineInt(this.type, f, 31), 31, this.activeHover);
        // originalEventPosition's hash is added last without another multiplication, after the
        // history and scrollDelta have been folded in.
        return Long.hashCode(this.originalEventPosition) + MessageFormat2.combineLong((this.historical.hashCode() + j) * 31, 31, this.scrollDelta);
    }

    @Override
    public final String toString() {
        return "PointerInputEventData(id=" + PointerIds.format(id) + ", uptime=" + uptimeMillis + ", positionOnScreen=" + ProductRowScope.format(positionOnScreen) + ", position=" + ProductRowScope.format(position) + ", down=" + down + ", pressure=" + pressure + ", type=" + PointerTypes.format(type) + ", activeHover=" + activeHover + ", historical=" + historical + ", scrollDelta=" + ProductRowScope.format(scrollDelta) + ", originalEventPosition=" + ProductRowScope.format(originalEventPosition) + ")";
    }
}

/*
 * Abstract base for event handlers whose type and level are fixed at construction; subclasses
 * implement dispatch.
 */
package app.events;

import data.Event;

public abstract class EventHandler2 {
    public final int type;
    public final int level;

    public EventHandler2(int type, int level) {
        this.type = type;
        this.level = level;
    }

    public abstract void dispatch(Event event);
}

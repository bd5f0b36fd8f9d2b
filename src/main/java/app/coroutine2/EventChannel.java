/*
 * Wraps one event flow that buffers a single interaction event with drop-oldest overflow, and
 * offers a suspending emit and a non-suspending offer.
 */
package app.coroutine2;

import app.flow.EventFlow;
import app.flow.EventFlows;

import app.continuation.ResumeHandle;

import app.suspend.SuspendState;

import app.channel.Overflow;

import app.base.UnitValue;

public final class EventChannel {
    public final EventFlow events;

    public EventChannel() {
        // The flow is created with a buffer of one event and Overflow.DROP_OLDEST as its overflow
        // policy.
        EventFlow flow = EventFlows.create(1, Overflow.DROP_OLDEST);
        this.events = flow;
    }

    public final Object emitEvent(InteractionEvent event, ResumeHandle continuation) {
        Object emit = events.emit(event, continuation);
        // The suspended marker has to go back unchanged so the caller suspends; any other result
        // becomes UnitValue.INSTANCE.
        if (emit == SuspendState.COROUTINE_SUSPENDED) {
            return emit;
        }
        return UnitValue.INSTANCE;
    }

    public final boolean tryEmitEvent(InteractionEvent o) {
        return events.offer(o);
    }

}

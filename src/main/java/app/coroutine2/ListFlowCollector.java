/*
 * Collects interaction events into a list of events still in progress and mirrors whether that
 * list is non-empty into a Compose MutableState. The kind field picks the event family: 0 tracks
 * start/stop pairs, and any other value tracks press with release or cancel. Each emit adds an
 * opening event or removes the one a closing event refers to, then writes the boolean and returns
 * UnitValue.INSTANCE without suspending.
 */
package app.coroutine2;

import java.util.ArrayList;

import app.continuation.ResumeHandle;

import androidx.compose.runtime.MutableState;

import app.flow.EventCollector;

import app.base.UnitValue;

public final class ListFlowCollector implements EventCollector {
    public final int kind;

    public final ArrayList items;

    public final MutableState countState;

    @Override
    public final Object emit(Object value, ResumeHandle continuation) {
        switch (this.kind) {
            case 0: {
                InteractionEvent event = (InteractionEvent) value;

                boolean isAdd = event instanceof StartEvent;
                ArrayList items = this.items;
                if (isAdd) {
                    items.add(event);
                }
                else if (event instanceof StopEvent) {
                    // Removal is by the start event stored in the stop event, so a stop whose
                    // start was never added leaves the list unchanged.
                    items.remove(((StopEvent) event).start);
                }
                // Despite its name, countState receives a Boolean: true while at least one start
                // is still open.
                countState.setValue(!items.isEmpty());
                return UnitValue.INSTANCE;
            }

            default: {
                InteractionEvent event = (InteractionEvent) value;
                boolean isAdd = event instanceof PressEvent;
                ArrayList items = this.items;
                if (isAdd) {
                    items.add(event);
                }
                else if (event instanceof ReleaseEvent) {
                    items.remove(((ReleaseEvent) event).press);
                }
                else if (event instanceof CancelEvent) {
                    // A cancel closes its press exactly as a release does, so either one ends the
                    // pressed state.
                    items.remove(((CancelEvent) event).press);
                }
                countState.setValue(!items.isEmpty());
                return UnitValue.INSTANCE;
            }
        }
    }

    public ListFlowCollector(ArrayList arrayList, MutableState state, int kind) {
        this.kind = kind;
        items = arrayList;
        countState = state;
    }
}

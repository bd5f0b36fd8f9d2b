/*
 * Holds the resume state for ScrollCaptureCallback.handleRequest. Two int fields, the viewport
 * bounds and an untyped state field carry values across suspension. invokeSuspend re-enters
 * handleRequest with null arguments and this continuation, so the label picks the resumption
 * point.
 */
package scroll.capture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import unit.IntBounds;

public final class StateContinuation extends ContinuationImpl {
    public int gridX;
    public int gridY;
    public int label;
    public final ScrollCaptureCallback owner;
    public Object result;
    public Object state;
    public IntBounds viewportBounds;

    public StateContinuation(ScrollCaptureCallback scrollCaptureCallback, Continuation continuation) {
        super(continuation);
        this.owner = scrollCaptureCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption for the suspending method
        this.label |= Integer.MIN_VALUE;
        return ScrollCaptureCallback.handleRequest(this.owner, null, null, this);
    }
}

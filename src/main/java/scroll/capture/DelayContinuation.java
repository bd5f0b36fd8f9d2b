/*
 * Holds the resume state for the owner's suspending delay. It stores the result and label, and on
 * resume calls delay again with 0.0f and itself, so the label steers where the method continues.
 */
package scroll.capture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DelayOwner owner;

    public DelayContinuation(DelayOwner delayOwner, Continuation continuation) {
        super(continuation);
        this.owner = delayOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption for the suspending method
        this.label |= Integer.MIN_VALUE;
        return this.owner.delay(0.0f, this);
    }
}

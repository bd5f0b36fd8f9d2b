/*
 * Continuation frame for StateMachine.process. Resuming stores the result, sets label's sign bit
 * and calls process again on owner with this frame, so the call continues where it suspended.
 */
package continuation.registry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public StateMachine stateMachine;
    public final StateMachine owner;
    public int label;
    public Object result;

    public StateMachineContinuation(StateMachine s, ContinuationImpl continuation) {
        super(continuation);
        this.owner = s;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}

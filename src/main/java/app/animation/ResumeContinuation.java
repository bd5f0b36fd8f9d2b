/*
 * Continuation used to re-enter DecaySimulator.simulate: invokeSuspend keeps the resumed result,
 * sets the top bit of label and calls simulate again with 0L and itself.
 */
package app.animation;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DecaySimulator owner;

    public ResumeContinuation(DecaySimulator owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.simulate(0L, this);
    }
}

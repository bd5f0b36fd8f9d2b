/*
 * Continuation frame for PromoRepository.fetchLayoutId: on resume it stores the result, sets
 * label's sign bit and calls fetchLayoutId again with this frame, so that call picks up where it
 * suspended.
 */
package app.layout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final PromoRepository owner;
    public int label;
    public Object result;

    public RetryContinuation(PromoRepository promoRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = promoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLayoutId(null, this);
    }
}

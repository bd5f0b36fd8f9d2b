/*
 * Holds the saved resume state for the view model's suspending loadPromo. It keeps the owner, the
 * last result, a PromoMapper across suspension and the label, and on resume re-enters loadPromo
 * with itself as the continuation.
 */
package app.synelix.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import promo.mapping.PromoMapper;

public final class SyneLixContinuation extends ContinuationImpl {
    public PromoMapper state;
    public Object result;
    public int label;
    public final SyneLixActionViewModel owner;

    public SyneLixContinuation(SyneLixActionViewModel syneLixActionViewModel, Continuation continuation) {
        super(continuation);
        this.owner = syneLixActionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption for the suspending method
        this.label |= Integer.MIN_VALUE;
        return SyneLixActionViewModel.loadPromo(this.owner, null, this);
    }
}

/*
 * A continuation that ProfileViewModel.showError passes to calls it awaits. On resume it stores
 * the value and calls showError again with null and this object, so that showError runs onward
 * from where it waited.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Throwable failure;
    public Object result;
    public int flags;
    public final ProfileViewModel this$0;
    public ResultContinuation(ProfileViewModel profileViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileViewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resume value, which may be a failed Result, for showError to read when it is
        // called again.
        result = obj;
        // marks the call as resumed
        flags |= Integer.MIN_VALUE;
        // Passes this object back as the continuation, so later waits inside showError reuse it.
        return ProfileViewModel.showError(this$0, null, this);
    }
}

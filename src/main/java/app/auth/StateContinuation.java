/*
 * Keeps the suspension state of AuthViewModel.handle between resumptions. On resume, invokeSuspend
 * stores the result, sets the sign bit of label and calls handle again with this object so it can
 * continue.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation
extends ContinuationImpl {
    public Object captured;
    public Object result;
    public int label;
    /**
     * The view model whose handle call this continuation resumes.
     */
    public final AuthViewModel owner;

    public StateContinuation(AuthViewModel authViewModel, Continuation continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return AuthViewModel.handle(this.owner, this);
    }
}

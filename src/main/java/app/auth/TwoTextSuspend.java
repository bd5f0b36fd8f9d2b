/*
 * A suspend lambda that writes two captured strings into a copy of a state. Kind 0 works on
 * SmsCodeInputState, and any other kind on DepartmentState. invoke builds a fresh instance through
 * create holding the state, then runs invokeSuspend at once, and that returns the copy without
 * suspending.
 */
package app.auth;

import app.coroutine3.DepartmentState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TwoTextSuspend
extends SuspendLambda
implements Function2 {
    public final String subtitle;
    public final String title;
    /**
     * Set by create and read once in invokeSuspend.
     */
    public Object state;
    public final int kind;

    public TwoTextSuspend(String string, String string2, Continuation continuation, int n) {
        super(2, continuation);
        this.kind = n;
        this.title = string;
        this.subtitle = string2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        int n = this.kind;
        String string = this.subtitle;
        TwoTextSuspend lambda;
        switch (n) {
            default: {
                // Every non-zero kind becomes 1, which invokeSuspend handles through its default
                // branch.
                lambda = new TwoTextSuspend(this.title, string, continuation, 1);
                lambda.state = object;
                return lambda;
            }
            case 0: 
        }
        lambda = new TwoTextSuspend(this.title, string, continuation, 0);
        lambda.state = object;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        switch (n) {
            default: {
                // The cast checks the state type, so an SmsCodeInputState given to a non-zero kind
                // throws ClassCastException.
                TwoTextSuspend lambda = (TwoTextSuspend)this.create((DepartmentState)object, (Continuation)object2);
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 0: 
        }
        TwoTextSuspend lambda = (TwoTextSuspend)this.create((SmsCodeInputState)object, (Continuation)object2);
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.kind;
        switch (n) {
            default: {
                DepartmentState departmentState = (DepartmentState)this.state;
                ResultKt.throwOnFailure(object);
                // Mask 121 is 0b1111001, so bits 1 and 2 are clear: the title goes into the second
                // field and the subtitle into the third, and all other fields are kept.
                return DepartmentState.copy$default(departmentState, null, this.title, this.subtitle, false, false, false, 121);
            }
            case 0: 
        }
        SmsCodeInputState smsCodeInputState = (SmsCodeInputState)this.state;
        ResultKt.throwOnFailure(object);
        // Mask 222 is 0b11011110, so bits 0 and 5 are clear: the title goes into the first field
        // and the subtitle into the sixth.
        return SmsCodeInputState.copy$default(smsCodeInputState, this.title, null, null, 0, false, this.subtitle, null, 222);
    }
}

/*
 * A two-argument suspend lambda that takes a screen state and returns a copy with one text field
 * set to the captured message. The kind value picks both the state type and the field. Kinds 4 and
 * 5, and any value outside 0–4, work on PhoneInputState; kinds 0 to 3 work on SmsCodeInputState.
 * invoke calls create to build a fresh instance with the same message and kind and with the state
 * stored, then runs invokeSuspend on it at once. The body never suspends, so the copy it returns
 * is the result.
 */
package app.auth;

import auth.PhoneInputState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageSuspend
extends SuspendLambda
implements Function2 {
    public final String message;
    /**
     * Set by create to the state being transformed and read once at the start of invokeSuspend.
     */
    public Object state;
    /**
     * Selects the branch in all three methods, so create, invoke and invokeSuspend must handle the
     * same kind values.
     */
    public final int kind;

    public ErrorMessageSuspend(String string, Continuation continuation, int n) {
        // Arity 2 matches Function2: a state plus the continuation.
        super(2, continuation);
        this.kind = n;
        this.message = string;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        int n = this.kind;
        ErrorMessageSuspend lambda;
        switch (n) {
            default: {
                // Any kind outside 0–4 becomes 5, which invokeSuspend also reaches through its
                // default branch, so the behavior is unchanged.
                lambda = new ErrorMessageSuspend(this.message, continuation, 5);
                lambda.state = object;
                return lambda;
            }
            case 4: {
                lambda = new ErrorMessageSuspend(this.message, continuation, 4);
                lambda.state = object;
                return lambda;
            }
            case 3: {
                lambda = new ErrorMessageSuspend(this.message, continuation, 3);
                lambda.state = object;
                return lambda;
            }
            case 2: {
                lambda = new ErrorMessageSuspend(this.message, continuation, 2);
                lambda.state = object;
                return lambda;
            }
            case 1: {
                lambda = new ErrorMessageSuspend(this.message, continuation, 1);
                lambda.state = object;
                return lambda;
            }
            // Kind 0 falls through to the code after the switch.
            case 0: 
        }
        lambda = new ErrorMessageSuspend(this.message, continuation, 0);
        lambda.state = object;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        switch (n) {
            default: {
                // The cast checks the argument type before create stores it, so passing an
                // SmsCodeInputState to a phone kind throws ClassCastException here.
                ErrorMessageSuspend lambda = (ErrorMessageSuspend)this.create((PhoneInputState)object, (Continuation)object2);
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                ErrorMessageSuspend lambda = (ErrorMessageSuspend)this.create((PhoneInputState)object, (Continuation)object2);
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                // Kinds 0 to 3 expect SmsCodeInputState.
                ErrorMessageSuspend lambda = (ErrorMessageSuspend)this.create((SmsCodeInputState)object, (Continuation)object2);
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ErrorMessageSuspend lambda = (ErrorMessageSuspend)this.create((SmsCodeInputState)object, (Continuation)object2);
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ErrorMessageSuspend lambda = (ErrorMessageSuspend)this.create((SmsCodeInputState)object, (Continuation)object2);
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 0: 
        }
        ErrorMessageSuspend lambda = (ErrorMessageSuspend)this.create((SmsCodeInputState)object, (Continuation)object2);
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.kind;
        switch (n) {
            default: {
                PhoneInputState phoneInputState = (PhoneInputState)this.state;
                // Rethrows only if the resume value carries a failure; invoke passes Unit, which
                // carries none.
                ResultKt.throwOnFailure(object);
                String text = this.message;
                // Puts the message, or a fixed built-in text when it is null, into the fourth copy
                // argument. Mask 2039 is 0b11111110111, so bit 3 is the only clear bit among the
                // 11 parameters: that field takes the new value and every set bit keeps the
                // current one.
                return PhoneInputState.copy$default(phoneInputState, false, false, false,
                        text == null
                        ? "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0435 \u0441\u043f\u0438\u0441\u043a\u0430 \u0441\u0442\u0440\u0430\u043d"
                        : text, false, null, false, null, false, null, false, 2039);
            }
            case 4: {
                PhoneInputState phoneInputState = (PhoneInputState)this.state;
                ResultKt.throwOnFailure(object);
                // Same field and mask as the default branch, but the message is passed as is, even
                // when it is null.
                return PhoneInputState.copy$default(phoneInputState, false, false, false, this.message, false, null, false, null, false, null, false, 2039);
            }
            case 3: {
                SmsCodeInputState smsCodeInputState = (SmsCodeInputState)this.state;
                ResultKt.throwOnFailure(object);
                // Mask 191 is 0b10111111; its clear bit 6 means only the seventh field takes the
                // message.
                return SmsCodeInputState.copy$default(smsCodeInputState, null, null, null, 0, false, null, this.message, 191);
            }
            case 2: {
                SmsCodeInputState smsCodeInputState = (SmsCodeInputState)this.state;
                ResultKt.throwOnFailure(object);
                // Mask 207 is 0b11001111, so bits 4 and 5 are clear: the fifth field becomes false
                // and the sixth takes the message.
                return SmsCodeInputState.copy$default(smsCodeInputState, null, null, null, 0, false, this.message, null, 207);
            }
            case 1: {
                SmsCodeInputState smsCodeInputState = (SmsCodeInputState)this.state;
                ResultKt.throwOnFailure(object);
                // Mask 249 is 0b11111001, so bits 1 and 2 are clear: the second field takes the
                // message and the third is reset to null.
                return SmsCodeInputState.copy$default(smsCodeInputState, null, this.message, null, 0, false, null, null, 249);
            }
            case 0: 
        }
        SmsCodeInputState smsCodeInputState = (SmsCodeInputState)this.state;
        ResultKt.throwOnFailure(object);
        // Mask 251 is 0b11111011; only bit 2 is clear, so the third field takes the message.
        return SmsCodeInputState.copy$default(smsCodeInputState, null, null, this.message, 0, false, null, null, 251);
    }
}

/*
 * Holds the progress of a suspended PhoneAuthViewModel.requestCode call. On resumption,
 * invokeSuspend records the delivered result, sets label's sign bit and calls requestCode again
 * with this object as its continuation.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.lanlalix.features.auth.phone.model.CountryCode;

public final class PhoneAuthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CountryCode countryCode;

    public final PhoneAuthViewModel owner;

    public PhoneAuthContinuation(PhoneAuthViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        label |= 0x80000000;
        return PhoneAuthViewModel.requestCode(owner, null, this);
    }
}

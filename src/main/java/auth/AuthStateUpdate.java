/*
 * Runs one of thirty small state reducers, picked by index: 0–9 rewrite a PhoneInputState, 10–11
 * an OrdersState, 12–17 an AddressState, 18–19 an AddressSearchState, and 20 and above an
 * OrderDetailOneState. A caller passes the current state and a continuation to invoke, which
 * builds a fresh instance for the same index through create, stores the state in its receiver, and
 * runs invokeSuspend at once. invokeSuspend never suspends: each branch returns a copy of the
 * receiver with a few fields replaced, and the copy$default mask chooses which ones. An instance
 * carries only index and receiver, so calls share no other state.
 */
package auth;

import app.address2.AddressState;
import addresssearch.AddressSearchState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import orderdetail.OrderDetailOneState;
import orders.list.OrdersState;

/**
 * Arity 2 matches the Function2 shape: a state value and a continuation. invoke never runs a body
 * on this instance itself; it always runs on a new one from create, so the same instance can be
 * invoked many times.
 */
public final class AuthStateUpdate extends SuspendLambda implements Function2 {
    /**
     * The state being reduced. Only create sets it, before invokeSuspend reads it. It must be of
     * the class that this index's branch casts to.
     */
    public Object receiver;

    // Selects which reducer body this instance runs.
    public final int index;

    /**
     * Every caller in this class passes 2 as arity, which goes to SuspendLambda unchanged. index
     * is not range-checked: any value outside 0–28 runs the default branch in invoke and in
     * invokeSuspend.
     */
    public AuthStateUpdate(int arity, Continuation completion, int index) {
        super(arity, completion);
        this.index = index;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // Each branch builds a new instance with the same index and gives it the receiver; the
        // branches differ only in the index they pass.
        switch (index) {
case 0: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 0);
				lambda.receiver = receiver;
				return lambda;
			}
case 1: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 1);
				lambda.receiver = receiver;
				return lambda;
			}
case 2: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 2);
				lambda.receiver = receiver;
				return lambda;
			}
case 3: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 3);
				lambda.receiver = receiver;
				return lambda;
			}
case 4: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 4);
				lambda.receiver = receiver;
				return lambda;
			}
case 5: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 5);
				lambda.receiver = receiver;
				return lambda;
			}
case 6: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 6);
				lambda.receiver = receiver;
				return lambda;
			}
case 7: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 7);
				lambda.receiver = receiver;
				return lambda;
			}
case 8: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 8);
				lambda.receiver = receiver;
				return lambda;
			}
case 9: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 9);
				lambda.receiver = receiver;
				return lambda;
			}
case 10: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 10);
				lambda.receiver = receiver;
				return lambda;
			}
case 11: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 11);
				lambda.receiver = receiver;
				return lambda;
			}
case 12: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 12);
				lambda.receiver = receiver;
				return lambda;
			}
case 13: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 13);
				lambda.receiver = receiver;
				return lambda;
			}
case 14: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 14);
				lambda.receiver = receiver;
				return lambda;
			}
case 15: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 15);
				lambda.receiver = receiver;
				return lambda;
			}
case 16: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 16);
				lambda.receiver = receiver;
				return lambda;
			}
case 17: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 17);
				lambda.receiver = receiver;
				return lambda;
			}
case 18: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 18);
				lambda.receiver = receiver;
				return lambda;
			}
case 19: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 19);
				lambda.receiver = receiver;
				return lambda;
			}
case 20: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 20);
				lambda.receiver = receiver;
				return lambda;
			}
case 21: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 21);
				lambda.receiver = receiver;
				return lambda;
			}
case 22: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 22);
				lambda.receiver = receiver;
				return lambda;
			}
case 23: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 23);
				lambda.receiver = receiver;
				return lambda;
			}
case 24: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 24);
				lambda.receiver = receiver;
				return lambda;
			}
case 25: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 25);
				lambda.receiver = receiver;
				return lambda;
			}
case 26: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 26);
				lambda.receiver = receiver;
				return lambda;
			}
case 27: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 27);
				lambda.receiver = receiver;
				return lambda;
			}
case 28: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 28);
				lambda.receiver = receiver;
				return lambda;
			}
// Maps any unmatched index to 29. For example, an instance built with index 40 creates one with
// 29. Both values reach default in invoke and invokeSuspend, so the behavior is the same.
default: {
				AuthStateUpdate lambda = new AuthStateUpdate(2, completion, 29);
				lambda.receiver = receiver;
				return lambda;
			}
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The per-index cast checks the state's type before create is called. For example, index
        // 12 given an OrdersState throws ClassCastException here. invokeSuspend then runs with
        // Unit as a successful result, so the reduced state comes straight back to the caller.
        switch (index) {
case 0: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 1: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 2: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 3: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 4: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 5: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 6: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 7: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 8: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 9: return ((AuthStateUpdate) create((PhoneInputState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 10: return ((AuthStateUpdate) create((OrdersState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 11: return ((AuthStateUpdate) create((OrdersState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 12: return ((AuthStateUpdate) create((AddressState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 13: return ((AuthStateUpdate) create((AddressState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 14: return ((AuthStateUpdate) create((AddressState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 15: return ((AuthStateUpdate) create((AddressState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 16: return ((AuthStateUpdate) create((AddressState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 17: return ((AuthStateUpdate) create((AddressState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 18: return ((AuthStateUpdate) create((AddressSearchState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 19: return ((AuthStateUpdate) create((AddressSearchState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 20: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 21: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 22: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 23: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 24: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 25: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 26: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 27: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
case 28: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
default: return ((AuthStateUpdate) create((OrderDetailOneState) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // throwOnFailure rethrows when $result holds a failure, so a failed resumption yields no
        // state. copy$default then builds the new state. Counting from 0 at the first field, bit i
        // of the last argument keeps the receiver's value for field i. A clear bit takes the
        // argument passed in that position, so arguments under set bits are ignored. The full
        // masks are 2047 for PhoneInputState (eleven fields), 511 for OrdersState (nine) and 32767
        // for OrderDetailOneState (fifteen).
        switch (index) {
case 0: {
				// invoke has already checked this cast for the same index, so entering through
				// invoke it cannot fail.
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 2031 is 2047 minus 16, which clears only bit 4: the fifth field becomes true and
				// all others are kept.
				return PhoneInputState.copy$default($this$reduce, false, false, false, null, true, null, false, null, false, null, false, 2031);
			}
case 1: {
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// Uses the same mask as case 0 but sets the fifth field to false.
				return PhoneInputState.copy$default($this$reduce, false, false, false, null, false, null, false, null, false, null, false, 2031);
			}
case 2: {
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// Identical to case 1: only the fifth field changes, to false.
				return PhoneInputState.copy$default($this$reduce, false, false, false, null, false, null, false, null, false, null, false, 2031);
			}
case 3: {
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 1791 is 2047 minus 256, which clears only bit 8, so the ninth field alone
				// changes, here to false.
				return PhoneInputState.copy$default($this$reduce, false, false, false, null, false, null, false, null, false, null, false, 1791);
			}
case 4: {
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// Uses the same mask as case 3 but sets the ninth field to true.
				return PhoneInputState.copy$default($this$reduce, false, false, false, null, false, null, false, null, true, null, false, 1791);
			}
case 5: {
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 1023 clears only bit 10, so the eleventh field takes the negation of the
				// receiver's policiesChecked. The value is read before the copy, so two calls in a
				// row give back the starting value.
				return PhoneInputState.copy$default($this$reduce, false, false, false, null, false, null, false, null, false, null, !$this$reduce.policiesChecked, 1023);
			}
case 6: {
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 2038 is 2047 minus 9, which clears bits 0 and 3: the first field becomes false
				// and the fourth becomes null. Cases 7 and 9 put a message string in that fourth
				// slot.
				return PhoneInputState.copy$default($this$reduce, false, false, false, null, false, null, false, null, false, null, false, 2038);
			}
case 7: {
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 2039 clears only bit 3, so the fourth field takes this message text and every
				// other field, the first included, is kept.
				return PhoneInputState.copy$default($this$reduce, false, false, false, "Введите номер телефона", false, null, false, null, false, null, false, 2039);
			}
case 8: {
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 2046 clears only bit 0, so just the first field becomes true. The fourth field
				// is kept, so a message from case 7 or 9 stays until case 6 clears it.
				return PhoneInputState.copy$default($this$reduce, true, false, false, null, false, null, false, null, false, null, false, 2046);
			}
case 9: {
				PhoneInputState $this$reduce = (PhoneInputState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// Uses the same mask as case 7 with different text; the embedded \n splits the
				// message into two lines.
				return PhoneInputState.copy$default($this$reduce, false, false, false, "Ой, произошла ошибка,\nавторизуйтесь по номеру телефона", false, null, false, null, false, null, false, 2039);
			}
case 10: {
				OrdersState $this$reduce = (OrdersState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 503 is 511 minus 8, which clears bit 3, so only the fourth field changes, here
				// to true.
				return OrdersState.copy$default($this$reduce, null, null, null, true, false, false, false, false, null, 503);
			}
case 11: {
				OrdersState $this$reduce = (OrdersState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// Uses the same mask as case 10 and sets the fourth field back to false.
				return OrdersState.copy$default($this$reduce, null, null, null, false, false, false, false, false, null, 503);
			}
case 12: {
				AddressState $this$reduce = (AddressState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// AddressState copies pass two field arguments and a mask. The mask is read the
				// same way as for the other types and decides which passed values replace the
				// receiver's.
				return AddressState.copy$default($this$reduce, false, null, 3);
			}
case 13: {
				AddressState $this$reduce = (AddressState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				return AddressState.copy$default($this$reduce, false, "", 3);
			}
case 14: {
				AddressState $this$reduce = (AddressState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				return AddressState.copy$default($this$reduce, true, null, 5);
			}
case 15: {
				AddressState $this$reduce = (AddressState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				return AddressState.copy$default($this$reduce, false, null, 4);
			}
case 16: {
				AddressState $this$reduce = (AddressState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				return AddressState.copy$default($this$reduce, true, null, 5);
			}
case 17: {
				AddressState $this$reduce = (AddressState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				return AddressState.copy$default($this$reduce, false, null, 5);
			}
case 18: {
				AddressSearchState $this$reduce = (AddressSearchState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// AddressSearchState copies use the same two-argument scheme. Cases 18 and 19
				// differ only in passing true or false in the second position.
				return AddressSearchState.copy$default($this$reduce, null, true, 3);
			}
case 19: {
				AddressSearchState $this$reduce = (AddressSearchState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				return AddressSearchState.copy$default($this$reduce, null, false, 3);
			}
case 20: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 32765 is 32767 minus 2, which clears only bit 1, so the second field becomes
				// true. Case 25 repeats this, and cases 22 and 26 use the same mask with false.
				return OrderDetailOneState.copy$default($this$reduce, null, true, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32765);
			}
case 21: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 32719 is 32767 minus 48, which clears bits 4 and 5, so the fifth and sixth
				// fields both become false. Case 24 and the default branch do the same.
				return OrderDetailOneState.copy$default($this$reduce, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32719);
			}
case 22: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// Same mask as case 20, setting the second field to false.
				return OrderDetailOneState.copy$default($this$reduce, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32765);
			}
case 23: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 32751 clears only bit 4, so the fifth field becomes true and the sixth is kept.
				// Case 27 matches this.
				return OrderDetailOneState.copy$default($this$reduce, null, false, null, false, true, false, false, null, null, null, false, null, null, false, 0L, 32751);
			}
case 24: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				return OrderDetailOneState.copy$default($this$reduce, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32719);
			}
case 25: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// A repeat of case 20: only the second field becomes true.
				return OrderDetailOneState.copy$default($this$reduce, null, true, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32765);
			}
case 26: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				return OrderDetailOneState.copy$default($this$reduce, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32765);
			}
case 27: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				return OrderDetailOneState.copy$default($this$reduce, null, false, null, false, true, false, false, null, null, null, false, null, null, false, 0L, 32751);
			}
case 28: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// 32735 clears only bit 5, so the sixth field becomes true and the fifth is kept.
				return OrderDetailOneState.copy$default($this$reduce, null, false, null, false, false, true, false, null, null, null, false, null, null, false, 0L, 32735);
			}
default: {
				OrderDetailOneState $this$reduce = (OrderDetailOneState) this.receiver;
				CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				kotlin.ResultKt.throwOnFailure($result);
				// Reached by index 29 and by any other index outside 0–28. Like case 21, it sets
				// the fifth and sixth fields to false.
				return OrderDetailOneState.copy$default($this$reduce, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32719);
			}
        }
    }
}

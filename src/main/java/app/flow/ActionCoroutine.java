/*
 * Holds thirty small state transforms in one class, with $id choosing which runs, each as a
 * two-argument suspend function that takes an input value and returns a result without suspending.
 * invoke casts the first argument to the type the id expects and calls create. create builds a
 * fresh instance with the same id and the given continuation, and stores the input in L$0.
 * invokeSuspend then switches on $id and applies that transform to L$0. Ids 0–11 take a
 * ProfileState, 12–21 an SmsCodeInputState, 22 a StorageState, 23 a SendState, 24–27 a
 * DepartmentState, 28 a RunState, and every other id a ProgressPhase.
 */
package app.flow;

import app.auth.SmsCodeInputState;
import app.coroutine3.DepartmentState;
import app.core.RunState;
import app.storage.state.PendingState;
import app.storage.state.StorageState;
import checkout.SendState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import progress.ProgressPhase;
import kotlin.ResultKt;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Input of the current call, written only by create on the fresh instance; each case of
     * invokeSuspend casts it to the type that case expects, so a mismatched input throws
     * ClassCastException there.
     */
    public Object L$0;
    // selects which of the merged lambda bodies runs
    public final int $id;
    /**
     * Applies the transform chosen by $id to L$0 and returns its value straight away; no case
     * suspends, so the result of each call is the new state or Boolean itself.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in as the resume value is rethrown here, before any case reads
        // L$0.
        ResultKt.throwOnFailure(obj);
        switch (this.$id) {
            case 0: {
                // Builds a new ProfileState from the current one through ProfileState.copy with
                // true in the fourth boolean argument; case 8 makes the same call with that flag
                // false and the same final 47, so the two differ only in that one argument.
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, false, true, false, 47);
            }
            case 1: {
                // Cases 1, 3 and 5 make the identical call, all booleans false with 61, so for the
                // same input they return equal arguments to copy; changing one of them does not
                // change the others.
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, false, false, false, 61);
            }
            case 2: {
                // Same final 61 as cases 1, 3 and 5, but with true in the first boolean argument.
                return ProfileState.copy((ProfileState) this.L$0, null, true, false, false, false, false, 61);
            }
            case 3: {
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, false, false, false, 61);
            }
            case 4: {
                // True in the first boolean argument like case 2, but with 53 as the last argument
                // instead of 61.
                return ProfileState.copy((ProfileState) this.L$0, null, true, false, false, false, false, 53);
            }
            case 5: {
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, false, false, false, 61);
            }
            case 6: {
                // True in the third boolean argument with 55; case 7 passes the same 55 with every
                // boolean false.
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, true, false, false, 55);
            }
            case 7: {
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, false, false, false, 55);
            }
            case 8: {
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, false, false, false, 47);
            }
            case 9: {
                // True in the fifth and last boolean argument with 31; cases 10 and 11 repeat this
                // call with every boolean false and the same 31.
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, false, false, true, 31);
            }
            case 10: {
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, false, false, false, 31);
            }
            case 11: {
                return ProfileState.copy((ProfileState) this.L$0, null, false, false, false, false, false, 31);
            }
            case 12: {
                // The SmsCodeInputState cases pass, after the state, two strings, a message
                // string, an int, a boolean and two more references, then a final int; this one
                // passes nulls, 0, false and 247.
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, null, null, 0, false, null, null, 247);
            }
            case 13: {
                // Cases 13, 14 and 19 are identical: they put the same fixed message text in the
                // third argument and pass 251, so all three yield the same arguments to copy for a
                // given state.
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, null, "Не удалось авторизоваться, попробуйте ещё раз", 0, false, null, null, 251);
            }
            case 14: {
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, null, "Не удалось авторизоваться, попробуйте ещё раз", 0, false, null, null, 251);
            }
            case 15: {
                // True in the boolean argument with 239; cases 16, 17 and 21 make the same call
                // with false.
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, null, null, 0, true, null, null, 239);
            }
            case 16: {
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, null, null, 0, false, null, null, 239);
            }
            case 17: {
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, null, null, 0, false, null, null, 239);
            }
            case 18: {
                // All defaults with 191; differs from case 12 only in the final int.
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, null, null, 0, false, null, null, 191);
            }
            case 19: {
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, null, "Не удалось авторизоваться, попробуйте ещё раз", 0, false, null, null, 251);
            }
            case 20: {
                // Passes a string literal as the second argument and true as the boolean, with
                // 233; no other Sms case sets the second argument.
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, "", null, 0, true, null, null, 233);
            }
            case 21: {
                return SmsCodeInputState.copy((SmsCodeInputState) this.L$0, null, null, null, 0, false, null, null, 239);
            }
            case 22: {
                // Returns a Boolean rather than a new state: true for any StorageState that is not
                // a PendingState. A null input also gives true, because instanceof is false for
                // null.
                return Boolean.valueOf(!(((StorageState)this.L$0) instanceof PendingState));
            }
            case 23: {
                // Hands the state to SendState.withLoading with true and null, and returns
                // whatever that call builds.
                return SendState.withLoading((SendState) this.L$0, true, null);
            }
            case 24: {
                // DepartmentState.copy takes three references and three booleans after the state;
                // this case passes all of them as null or false with 111.
                return DepartmentState.copy((DepartmentState) this.L$0, null, null, null, false, false, false, 111);
            }
            case 25: {
                // True in the second boolean argument with 71.
                return DepartmentState.copy((DepartmentState) this.L$0, null, null, null, false, true, false, 71);
            }
            case 26: {
                // True in the first boolean argument with 119.
                return DepartmentState.copy((DepartmentState) this.L$0, null, null, null, true, false, false, 119);
            }
            case 27: {
                // True in the third boolean argument with 95.
                return DepartmentState.copy((DepartmentState) this.L$0, null, null, null, false, false, true, 95);
            }
            case 28: {
                // True only when the input is the RunState.ShutDown constant itself, compared by
                // reference; a null input gives false. The boolean is boxed on return.
                return (((RunState)this.L$0) == RunState.ShutDown ? true : false);
            }
            default: {
                // Covers id 29 and any id outside 0–28: true for every phase other than START,
                // including a null input.
                return ((ProgressPhase)this.L$0) != ProgressPhase.START ? true : false;
            }
        }
    }
    /**
     * i is the arity handed to SuspendLambda, and create always passes 2 for the two arguments
     * invoke takes; i2 becomes the body id.
     */
    public ActionCoroutine(int i, Continuation continuation, int i2) {
        super(i, continuation);
        // Fixed for the life of the instance, so one instance always runs the same body.
        this.$id = i2;
    }
    /**
     * Makes the instance that does the work for one call: same id, the caller's continuation as
     * completion, and obj as L$0. The default branch maps every id outside 0–28 to 29, which the
     * default case of invokeSuspend and invoke handle the same way.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$id) {
            case 0:
                // Every case differs only in the id it passes; a new body needs a new case here,
                // in invokeSuspend and in invoke, or it falls into the default and runs the
                // ProgressPhase check.
                ActionCoroutine anew = new ActionCoroutine(2, continuation, 0);
                anew.L$0 = obj;
                return anew;
            case 1:
                anew = new ActionCoroutine(2, continuation, 1);
                anew.L$0 = obj;
                return anew;
            case 2:
                anew = new ActionCoroutine(2, continuation, 2);
                anew.L$0 = obj;
                return anew;
            case 3:
                anew = new ActionCoroutine(2, continuation, 3);
                anew.L$0 = obj;
                return anew;
            case 4:
                anew = new ActionCoroutine(2, continuation, 4);
                anew.L$0 = obj;
                return anew;
            case 5:
                anew = new ActionCoroutine(2, continuation, 5);
                anew.L$0 = obj;
                return anew;
            case 6:
                anew = new ActionCoroutine(2, continuation, 6);
                anew.L$0 = obj;
                return anew;
            case 7:
                anew = new ActionCoroutine(2, continuation, 7);
                anew.L$0 = obj;
                return anew;
            case 8:
                anew = new ActionCoroutine(2, continuation, 8);
                anew.L$0 = obj;
                return anew;
            case 9:
                anew = new ActionCoroutine(2, continuation, 9);
                anew.L$0 = obj;
                return anew;
            case 10:
                anew = new ActionCoroutine(2, continuation, 10);
                anew.L$0 = obj;
                return anew;
            case 11:
                anew = new ActionCoroutine(2, continuation, 11);
                anew.L$0 = obj;
                return anew;
            case 12:
                anew = new ActionCoroutine(2, continuation, 12);
                anew.L$0 = obj;
                return anew;
            case 13:
                anew = new ActionCoroutine(2, continuation, 13);
                anew.L$0 = obj;
                return anew;
            case 14:
                anew = new ActionCoroutine(2, continuation, 14);
                anew.L$0 = obj;
                return anew;
            case 15:
                anew = new ActionCoroutine(2, continuation, 15);
                anew.L$0 = obj;
                return anew;
            case 16:
                anew = new ActionCoroutine(2, continuation, 16);
                anew.L$0 = obj;
                return anew;
            case 17:
                anew = new ActionCoroutine(2, continuation, 17);
                anew.L$0 = obj;
                return anew;
            case 18:
                anew = new ActionCoroutine(2, continuation, 18);
                anew.L$0 = obj;
                return anew;
            case 19:
                anew = new ActionCoroutine(2, continuation, 19);
                anew.L$0 = obj;
                return anew;
            case 20:
                anew = new ActionCoroutine(2, continuation, 20);
                anew.L$0 = obj;
                return anew;
            case 21:
                anew = new ActionCoroutine(2, continuation, 21);
                anew.L$0 = obj;
                return anew;
            case 22:
                anew = new ActionCoroutine(2, continuation, 22);
                anew.L$0 = obj;
                return anew;
            case 23:
                anew = new ActionCoroutine(2, continuation, 23);
                anew.L$0 = obj;
                return anew;
            case 24:
                anew = new ActionCoroutine(2, continuation, 24);
                anew.L$0 = obj;
                return anew;
            case 25:
                anew = new ActionCoroutine(2, continuation, 25);
                anew.L$0 = obj;
                return anew;
            case 26:
                anew = new ActionCoroutine(2, continuation, 26);
                anew.L$0 = obj;
                return anew;
            case 27:
                anew = new ActionCoroutine(2, continuation, 27);
                anew.L$0 = obj;
                return anew;
            case 28:
                anew = new ActionCoroutine(2, continuation, 28);
                anew.L$0 = obj;
                return anew;
            default:
                anew = new ActionCoroutine(2, continuation, 29);
                anew.L$0 = obj;
                return anew;
        }
    }
    /**
     * Called with (input, continuation): casts the input to the type the id expects and passes it
     * to create. The fresh instance is run at once with Unit as the resume value, and whatever
     * that case returns is handed back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend;
        Object obj3 = obj;
        Object obj4 = obj2;
        switch (this.$id) {
            case 0:
                // A cast that does not match the id throws ClassCastException here, before create
                // makes any instance; a null input passes the cast.
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 2:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 3:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 4:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 5:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 6:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 7:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 8:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 9:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 10:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 11:
                invokeSuspend = ((ActionCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 12:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 13:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 14:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 15:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 16:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 17:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 18:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 19:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 20:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 21:
                invokeSuspend = ((ActionCoroutine) create((SmsCodeInputState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 22:
                invokeSuspend = ((ActionCoroutine) create((StorageState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 23:
                invokeSuspend = ((ActionCoroutine) create((SendState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 24:
                invokeSuspend = ((ActionCoroutine) create((DepartmentState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 25:
                invokeSuspend = ((ActionCoroutine) create((DepartmentState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 26:
                invokeSuspend = ((ActionCoroutine) create((DepartmentState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 27:
                invokeSuspend = ((ActionCoroutine) create((DepartmentState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 28:
                invokeSuspend = ((ActionCoroutine) create((RunState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            default:
                // Covers id 29 and every id outside 0–28, matching the default branches of create
                // and invokeSuspend.
                invokeSuspend = ((ActionCoroutine) create((ProgressPhase) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return invokeSuspend;
    }
}

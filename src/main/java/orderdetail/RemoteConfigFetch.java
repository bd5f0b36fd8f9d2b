/*
 * Table of 26 single-argument coroutine bodies chosen by variant: 0 to 9 turn an OrderDetailData
 * into a changed copy, 10 to 24 do the same for an OrderDetailTwoState, and any other variant
 * writes a String to the error log. A call to invoke passes the argument to create, which builds a
 * fresh instance with the matching variant and stores the argument on it. invokeSuspend on that
 * instance then does the work, and its value becomes invoke's result. None of the branches
 * suspend, so the result is returned straight away and the invoked instance itself is left
 * unchanged.
 */
package orderdetail;

import android.util.Log;

import app.order.change.OrderDetailTwoState;

// Each variant copies the received state with its own set of changed fields.
public final class RemoteConfigFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the value the body works on. Only create writes it, on the instance it returns, and
     * invokeSuspend casts it to the type its variant expects. On an instance made directly with
     * the constructor it stays null, so calling invokeSuspend there first would hand null to
     * copy$default, or log the text null in the default branch.
     */
    public Object argument;
    /**
     * Selects the branch in create, invoke and invokeSuspend alike. Values 0 to 24 each have their
     * own branch; every other value, negative ones included, takes the default branches.
     */
    public final int variant;

    /**
     * arity goes to SuspendLambda, and create always passes 2, matching the two parameters of
     * invoke. variant is stored as given, so out-of-range values are accepted and handled by the
     * default branches.
     */
    public RemoteConfigFetch(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * Called by invoke on every run, so each run works on its own instance with its own argument,
     * and two runs started from the same receiver never share the argument field.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object argument, kotlin.coroutines.Continuation continuation) {
        // Copies keep the receiver's variant for 0 to 24 and get 25 otherwise, e.g. an instance
        // with variant 40 or -1 produces copies with variant 25. Both values fall to the default
        // branches, so the behaviour is the same either way. The argument is stored with no type
        // check; a mismatch only shows up as a ClassCastException when invokeSuspend casts it.
        switch (this.variant) {
            case 0: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 0);
                // Set after construction because the constructor has no slot for it; invokeSuspend
                // on the returned instance relies on it being set.
                lambda.argument = argument;
                return lambda;
            }
            case 1: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 1);
                lambda.argument = argument;
                return lambda;
            }
            case 2: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 2);
                lambda.argument = argument;
                return lambda;
            }
            case 3: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 3);
                lambda.argument = argument;
                return lambda;
            }
            case 4: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 4);
                lambda.argument = argument;
                return lambda;
            }
            case 5: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 5);
                lambda.argument = argument;
                return lambda;
            }
            case 6: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 6);
                lambda.argument = argument;
                return lambda;
            }
            case 7: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 7);
                lambda.argument = argument;
                return lambda;
            }
            case 8: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 8);
                lambda.argument = argument;
                return lambda;
            }
            case 9: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 9);
                lambda.argument = argument;
                return lambda;
            }
            case 10: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 10);
                lambda.argument = argument;
                return lambda;
            }
            case 11: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 11);
                lambda.argument = argument;
                return lambda;
            }
            case 12: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 12);
                lambda.argument = argument;
                return lambda;
            }
            case 13: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 13);
                lambda.argument = argument;
                return lambda;
            }
            case 14: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 14);
                lambda.argument = argument;
                return lambda;
            }
            case 15: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 15);
                lambda.argument = argument;
                return lambda;
            }
            case 16: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 16);
                lambda.argument = argument;
                return lambda;
            }
            case 17: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 17);
                lambda.argument = argument;
                return lambda;
            }
            case 18: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 18);
                lambda.argument = argument;
                return lambda;
            }
            case 19: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 19);
                lambda.argument = argument;
                return lambda;
            }
            case 20: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 20);
                lambda.argument = argument;
                return lambda;
            }
            case 21: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 21);
                lambda.argument = argument;
                return lambda;
            }
            case 22: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 22);
                lambda.argument = argument;
                return lambda;
            }
            case 23: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 23);
                lambda.argument = argument;
                return lambda;
            }
            case 24: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 24);
                lambda.argument = argument;
                return lambda;
            }
            default: {
                RemoteConfigFetch lambda = new RemoteConfigFetch(2, continuation, 25);
                lambda.argument = argument;
                return lambda;
            }
        }
    }

    /**
     * Exposes the body as a plain two-argument function: the first argument is the value to work
     * on and the second the Continuation, and the return value is the computed copy, or Unit for
     * the logging variant.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // The cast on p0 decides what each variant accepts, so a wrong type fails with
        // ClassCastException before any instance is built; null passes the cast and is stored as
        // is. p1 must be a Continuation, which the new instance is built with.
        switch (this.variant) {
            case 0:
                // Variants 0 to 9 accept OrderDetailData; the new OrderDetailData that
                // invokeSuspend returns is passed back as is.
                RemoteConfigFetch obj = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return obj.invokeSuspend(unit);
            case 1:
                RemoteConfigFetch obj2 = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                return obj2.invokeSuspend(unit2);
            case 2:
                RemoteConfigFetch obj3 = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                return obj3.invokeSuspend(unit3);
            case 3:
                RemoteConfigFetch obj4 = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                return obj4.invokeSuspend(unit4);
            case 4:
                RemoteConfigFetch obj5 = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                return obj5.invokeSuspend(unit5);
            case 5:
                RemoteConfigFetch obj6 = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit6 = kotlin.Unit.INSTANCE;
                return obj6.invokeSuspend(unit6);
            case 6:
                RemoteConfigFetch obj7 = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit7 = kotlin.Unit.INSTANCE;
                return obj7.invokeSuspend(unit7);
            case 7:
                RemoteConfigFetch obj8 = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit8 = kotlin.Unit.INSTANCE;
                return obj8.invokeSuspend(unit8);
            case 8:
                RemoteConfigFetch obj9 = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit9 = kotlin.Unit.INSTANCE;
                return obj9.invokeSuspend(unit9);
            case 9:
                RemoteConfigFetch obj10 = (RemoteConfigFetch) create((OrderDetailData) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit10 = kotlin.Unit.INSTANCE;
                return obj10.invokeSuspend(unit10);
            case 10:
                // Variants 10 to 24 accept OrderDetailTwoState instead.
                RemoteConfigFetch obj11 = (RemoteConfigFetch) create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit11 = kotlin.Unit.INSTANCE;
                return obj11.invokeSuspend(unit11);
            case 11:
                RemoteConfigFetch obj12 = (RemoteConfigFetch) create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit12 = kotlin.Unit.INSTANCE;
                return obj12.invokeSuspend(unit12);
            case 12:
                RemoteConfigFetch obj13 = (RemoteConfigFetch) create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit13 = kotlin.Unit.INSTANCE;
                return obj13.invokeSuspend(unit13);
            case 13:
                RemoteConfigFetch obj14 = (RemoteConfigFetch) create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit14 = kotlin.Unit.INSTANCE;
                return obj14.invokeSuspend(unit14);
            case 14:
                // From here on the instance from create is held as Object and cast at the call;
                // the effect is the same as in the cases above.
                Object create = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit15 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create).invokeSuspend(unit15);
            case 15:
                Object create2 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit16 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create2).invokeSuspend(unit16);
            case 16:
                Object create3 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit17 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create3).invokeSuspend(unit17);
            case 17:
                Object create4 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit18 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create4).invokeSuspend(unit18);
            case 18:
                Object create5 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit19 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create5).invokeSuspend(unit19);
            case 19:
                Object create6 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit20 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create6).invokeSuspend(unit20);
            case 20:
                Object create7 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit21 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create7).invokeSuspend(unit21);
            case 21:
                Object create8 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit22 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create8).invokeSuspend(unit22);
            case 22:
                Object create9 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit23 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create9).invokeSuspend(unit23);
            case 23:
                Object create10 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit24 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create10).invokeSuspend(unit24);
            case 24:
                Object create11 = create((OrderDetailTwoState) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit25 = kotlin.Unit.INSTANCE;
                return ((RemoteConfigFetch) create11).invokeSuspend(unit25);
            // Expects a String. The result of invokeSuspend is dropped and kotlin.Unit.INSTANCE is returned,
            // which is the same value the logging branch returns anyway.
            default:
                RemoteConfigFetch addResult = (RemoteConfigFetch) create((String) p0, (kotlin.coroutines.Continuation) p1);
                kotlin.Unit unit26 = kotlin.Unit.INSTANCE;
                addResult.invokeSuspend(unit26);
                return unit26;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch first calls throwOnFailure, which rethrows the exception held by a failed
        // Result and lets any other value through; invoke always passes Unit, so it proceeds.
        // Every branch then returns its result directly instead of COROUTINE_SUSPENDED.
        switch (this.variant) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // The cast fails with ClassCastException if the stored argument is not an
                // OrderDetailData.
                OrderDetailData orderDetailData = (OrderDetailData) this.argument;
                // Cases 0 and 4 both pass nothing but null, false and 0L as field values, and
                // differ only in the final int literal given to copy$default.
                return OrderDetailData.copy$default(orderDetailData, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32719);
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailData orderDetailData2 = (OrderDetailData) this.argument;
                // Same as case 0 except that the fifth value is true and the final literal
                // differs.
                return OrderDetailData.copy$default(orderDetailData2, null, false, null, false, true, false, false, null, null, null, false, null, null, false, 0L, 32751);
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailData orderDetailData3 = (OrderDetailData) this.argument;
                // Case 2 again passes only null, false and 0L, with yet another final literal.
                return OrderDetailData.copy$default(orderDetailData3, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32759);
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailData orderDetailData4 = (OrderDetailData) this.argument;
                // The only OrderDetailData case with true in two positions, the second and the
                // fifth.
                return OrderDetailData.copy$default(orderDetailData4, null, true, null, false, true, false, false, null, null, null, false, null, null, false, 0L, 32749);
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailData orderDetailData5 = (OrderDetailData) this.argument;
                return OrderDetailData.copy$default(orderDetailData5, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32717);
            case 5:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailData orderDetailData6 = (OrderDetailData) this.argument;
                // Cases 5, 7 and 9 pass the same arguments and the same final literal, so equal
                // inputs give equal copies in all three; cases 6 and 8 match each other and differ
                // from them only by false in the second position.
                return OrderDetailData.copy$default(orderDetailData6, null, true, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32765);
            case 6:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailData orderDetailData7 = (OrderDetailData) this.argument;
                return OrderDetailData.copy$default(orderDetailData7, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32765);
            case 7:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailData orderDetailData8 = (OrderDetailData) this.argument;
                return OrderDetailData.copy$default(orderDetailData8, null, true, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32765);
            case 8:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailData orderDetailData9 = (OrderDetailData) this.argument;
                return OrderDetailData.copy$default(orderDetailData9, null, false, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32765);
            case 9:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailData orderDetailData10 = (OrderDetailData) this.argument;
                return OrderDetailData.copy$default(orderDetailData10, null, true, null, false, false, false, false, null, null, null, false, null, null, false, 0L, 32765);
            case 10:
                kotlin.ResultKt.throwOnFailure(obj);
                // The cast fails with ClassCastException unless the stored argument is an
                // OrderDetailTwoState.
                OrderDetailTwoState orderDetailTwoState = (OrderDetailTwoState) this.argument;
                // OrderDetailTwoState.copy$default gets eleven field values plus the final
                // literal, with no long among them, against fifteen values for OrderDetailData.
                // Cases 10, 13, 18, 20, 22 and 24 share exactly this argument list and literal,
                // while cases 12, 14, 19, 21 and 23 use it with false in the second position.
                return OrderDetailTwoState.copy$default(orderDetailTwoState, null, true, null, false, false, false, null, null, false, null, false, 32765);
            case 11:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState2 = (OrderDetailTwoState) this.argument;
                // Cases 11 and 17 are identical to each other and are the only TwoState cases
                // using this final literal.
                return OrderDetailTwoState.copy$default(orderDetailTwoState2, null, false, null, false, false, false, null, null, false, null, false, 32575);
            case 12:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState3 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState3, null, false, null, false, false, false, null, null, false, null, false, 32765);
            case 13:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState4 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState4, null, true, null, false, false, false, null, null, false, null, false, 32765);
            case 14:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState5 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState5, null, false, null, false, false, false, null, null, false, null, false, 32765);
            case 15:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState6 = (OrderDetailTwoState) this.argument;
                // Case 15 sets the fourth value to true and case 16 the fifth, each with a final
                // literal no other TwoState case uses.
                return OrderDetailTwoState.copy$default(orderDetailTwoState6, null, false, null, true, false, false, null, null, false, null, false, 32759);
            case 16:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState7 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState7, null, false, null, false, true, false, null, null, false, null, false, 32751);
            case 17:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState8 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState8, null, false, null, false, false, false, null, null, false, null, false, 32575);
            case 18:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState9 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState9, null, true, null, false, false, false, null, null, false, null, false, 32765);
            case 19:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState10 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState10, null, false, null, false, false, false, null, null, false, null, false, 32765);
            case 20:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState11 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState11, null, true, null, false, false, false, null, null, false, null, false, 32765);
            case 21:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState12 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState12, null, false, null, false, false, false, null, null, false, null, false, 32765);
            case 22:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState13 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState13, null, true, null, false, false, false, null, null, false, null, false, 32765);
            case 23:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState14 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState14, null, false, null, false, false, false, null, null, false, null, false, 32765);
            case 24:
                kotlin.ResultKt.throwOnFailure(obj);
                OrderDetailTwoState orderDetailTwoState15 = (OrderDetailTwoState) this.argument;
                return OrderDetailTwoState.copy$default(orderDetailTwoState15, null, true, null, false, false, false, null, null, false, null, false, 32765);
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // The argument is cast to String, so a null one is logged as the text null through
                // concatenation, while a value of another type fails the cast. The message goes
                // out at error level under a fixed tag.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) this.argument);
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Four bodies chosen by $id each take a ProfileState and return a copy with the Profile captured
 * at construction put into it. invoke casts the input and calls create. create makes a fresh
 * instance that carries the same profile and id and stores the input in L$0, and invokeSuspend
 * builds the copy. Ids 0 and 1 make the identical call. Id 2 also passes true in the second
 * boolean argument with 56. Every other id uses 58.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import profile.Profile;
import kotlin.ResultKt;

public final class QueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    // selects which of the merged lambda bodies runs
    public final int $id;
    /**
     * The profile put into every copy; create passes it on unchanged, and the constructor does not
     * check it for null.
     */
    public final Profile state;
    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.$id) {
            case 0: {
                // A failed Result passed in is rethrown before the copy is built.
                ResultKt.throwOnFailure(obj);
                return ProfileState.copy((ProfileState) this.L$0, this.state, false, false, false, false, false, 62);
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                return ProfileState.copy((ProfileState) this.L$0, this.state, false, false, false, false, false, 62);
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                // The only body that passes a true flag, in the second boolean argument, with 56
                // as the last argument.
                return ProfileState.copy((ProfileState) this.L$0, this.state, false, true, false, false, false, 56);
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // Covers id 3 and every id outside 0–2, with 58 as the last argument.
                return ProfileState.copy((ProfileState) this.L$0, this.state, false, false, false, false, false, 58);
            }
        }
    }
    public QueryCoroutine(Profile profile, Continuation continuation, int i) {
        super(2, continuation);
        this.$id = i;
        this.state = profile;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$id) {
            case 0:
                QueryCoroutine anew = new QueryCoroutine(state, continuation, 0);
                anew.L$0 = obj;
                return anew;
            case 1:
                anew = new QueryCoroutine(state, continuation, 1);
                anew.L$0 = obj;
                return anew;
            case 2:
                anew = new QueryCoroutine(state, continuation, 2);
                anew.L$0 = obj;
                return anew;
            default:
                // Every id outside 0–2 maps to 3, which the default cases of invokeSuspend and
                // invoke handle.
                anew = new QueryCoroutine(state, continuation, 3);
                anew.L$0 = obj;
                return anew;
        }
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend;
        switch (this.$id) {
            case 0:
                // A first argument that is not a ProfileState throws ClassCastException here,
                // before any instance is made.
                invokeSuspend = ((QueryCoroutine) create((ProfileState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                invokeSuspend = ((QueryCoroutine) create((ProfileState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
            case 2:
                invokeSuspend = ((QueryCoroutine) create((ProfileState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
            default:
                invokeSuspend = ((QueryCoroutine) create((ProfileState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return invokeSuspend;
    }
}

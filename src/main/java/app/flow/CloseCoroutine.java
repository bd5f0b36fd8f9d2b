/*
 * Three bodies chosen by $id share this class. Ids 0 and 1 take a ProfileState and return a copy
 * whose Profile is rebuilt using the enabled flag fixed at construction. Every other id holds a
 * DismissHandle and takes a Boolean as input, calling dismiss when it is false. invoke hands the
 * input to create, which makes a fresh instance, and runs that instance at once with Unit.
 */
package app.flow;

import app.ui.compose.DismissHandle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import profile.Profile;
import kotlin.ResultKt;

public final class CloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    // selects which of the merged lambda bodies runs
    public final int $id;
    /**
     * For ids 0 and 1 it is set by the constructor and carried over by create; for id 2 create
     * overwrites it with the Boolean input of each call.
     */
    public boolean enabled;
    @Override
    public final Object invokeSuspend(Object obj) {
        Profile out;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Ids 0 and 1 both pass the state on with every boolean argument false and 62; they differ
        // only in how the Profile inside is copied.
        if (this.$id == 0 || this.$id == 1) {
            if (this.$id == 1) {
                ResultKt.throwOnFailure(obj);
                Profile profile = ((ProfileState) this.L$0).profile;
                // A null Profile stays null, and the state is still copied with a null profile
                // instead of failing.
                if (profile != null) {
                    // Id 1 passes enabled as the first copy argument, with 32759.
                    out = Profile.copy(profile, enabled, null, null, 32759);
                } else {
                    out = null;
                }
                return ProfileState.copy((ProfileState) this.L$0, out, false, false, false, false, false, 62);
            }
            ResultKt.throwOnFailure(obj);
            Profile profile2 = ((ProfileState) this.L$0).profile;
            if (profile2 != null) {
                // Id 0 passes false first and enabled boxed as the third argument, with 30719.
                out = Profile.copy(profile2, false, null, Boolean.valueOf(enabled), 30719);
            } else {
                out = null;
            }
            return ProfileState.copy((ProfileState) this.L$0, out, false, false, false, false, false, 62);
        }
        ResultKt.throwOnFailure(obj);
        // Only a false input dismisses; true returns Unit without touching the handle.
        if (!enabled) {
            ((DismissHandle)this.L$0).dismiss();
        }
        return Unit.INSTANCE;
    }
    /**
     * Builds an id 2 instance; enabled keeps its default false until create sets it.
     */
    public CloseCoroutine(DismissHandle handle, Continuation continuation) {
        super(2, continuation);
        this.$id = 2;
        this.L$0 = handle;
    }
    /**
     * Used for ids 0 and 1; L$0 stays empty until create stores the ProfileState.
     */
    public CloseCoroutine(boolean z, Continuation continuation, int i) {
        super(2, continuation);
        this.$id = i;
        enabled = z;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$id) {
            case 0:
                CloseCoroutine anew = new CloseCoroutine(enabled, continuation, 0);
                anew.L$0 = obj;
                return anew;
            case 1:
                anew = new CloseCoroutine(enabled, continuation, 1);
                anew.L$0 = obj;
                return anew;
            default:
                // Keeps this instance's handle and takes obj as enabled, so obj must be a Boolean;
                // a null obj throws NullPointerException when unboxed.
                anew = new CloseCoroutine((DismissHandle)L$0, continuation);
                anew.enabled = ((Boolean)obj).booleanValue();
                return anew;
        }
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend;
        Object obj3 = obj;
        Object obj4 = obj2;
        switch (this.$id) {
            case 0:
                invokeSuspend = ((CloseCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                invokeSuspend = ((CloseCoroutine) create((ProfileState) obj3, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
            default:
                // A null first argument throws NullPointerException here, when it is unboxed.
                Boolean bool = (Boolean)obj3;
                boolean booleanValue = bool.booleanValue();
                bool = Boolean.valueOf(booleanValue);
                invokeSuspend = ((CloseCoroutine) create(bool, (Continuation) obj4)).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return invokeSuspend;
    }
}

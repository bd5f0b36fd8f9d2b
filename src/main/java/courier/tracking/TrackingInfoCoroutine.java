/*
 * Coroutine body that posts a DepartmentsScreenActions built from tracking info, an extended order
 * and a departments string to a ZenmeVelViewModel via updateState. The caller supplies all four
 * values up front; create clones them into a new instance tied to the completion continuation, and
 * invoke runs that clone's invokeSuspend with Unit.
 */
package courier.tracking;

import kotlinx.coroutines.CoroutineScope;

import order.detail.model.OrderDetailExtended;

import returnorder.departments.DepartmentsScreenActions;

import ru.lanlalix.features.zenmeVel.model.TrackingInfo;

import kotlin.Unit;

public final class TrackingInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final String departments;
    public final TrackingInfo info;
    public final OrderDetailExtended order;
    public final ZenmeVelViewModel presenter;

    public TrackingInfoCoroutine(ZenmeVelViewModel presenter, TrackingInfo trackingInfo, OrderDetailExtended orderDetailExtended, String departments, kotlin.coroutines.Continuation continuation) {
        // Arity 2 fits the CoroutineScope and Continuation arguments that invoke casts.
        super(2, continuation);
        this.presenter = presenter;
        this.info = trackingInfo;
        this.order = orderDetailExtended;
        this.departments = departments;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object context, kotlin.coroutines.Continuation completion) {
        return new TrackingInfoCoroutine(this.presenter, this.info, this.order, this.departments, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke works on a fresh copy from create, so this instance's fields are only read,
        // never changed.
        return ((TrackingInfoCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception when obj is a failure result, stopping before the update.
        kotlin.ResultKt.throwOnFailure(obj);
        // The body never suspends: it posts one DepartmentsScreenActions in mode 2, forwarding the
        // fields unchanged, then returns Unit.INSTANCE.
        this.presenter.updateState(new DepartmentsScreenActions(this.info, this.order, this.departments, 2));
        return Unit.INSTANCE;
    }
}

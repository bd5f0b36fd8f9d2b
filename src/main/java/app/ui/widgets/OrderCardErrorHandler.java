/*
 * A coroutine body that runs after an order card operation fails. It hides one of the card's
 * progress indicators and then passes the error to d_2.a.m. Variant 0 hides the main progress
 * view, and any other variant hides the secondary one. invoke builds a fresh copy through create,
 * keeping the card, the error and the variant, then runs that copy once with Unit.
 */
package app.ui.widgets;

import app.ui2.PreferenceProperty;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import m70.d_2;

import ru.lanlalix.ui.components.OrderCardView;

import kotlin.Unit;

public final class OrderCardErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final OrderCardView orderCardView;
    public final Throwable error;

    public OrderCardErrorHandler(OrderCardView orderCardView, Throwable error, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.orderCardView = orderCardView;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create must carry the variant over, otherwise a copy made for the secondary progress
        // would hide the main one instead.
        switch (this.variant) {
            case 0:
                return new OrderCardErrorHandler(this.orderCardView, this.error, continuation, 0);
            default:
                return new OrderCardErrorHandler(this.orderCardView, this.error, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Neither branch suspends, so once throwOnFailure passes, the result is always Unit.
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows if the resumed value carries a failure, before any view
                // is touched.
                ResultKt.throwOnFailure(obj);
                PreferenceProperty.hideView(OrderCardView.bindingOf(this.orderCardView).progress);
                // The error is reported only after the indicator is hidden, so the indicator is
                // already cleared even if reporting throws.
                d_2.a.m(this.error);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                PreferenceProperty.hideView(OrderCardView.bindingOf(this.orderCardView).secondaryProgress);
                d_2.a.m(this.error);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((OrderCardErrorHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OrderCardErrorHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}

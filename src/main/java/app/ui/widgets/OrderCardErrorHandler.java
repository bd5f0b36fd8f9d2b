package app.ui.widgets;

import app.ui2.PreferenceProperty;

import ap.c_2;

import bp.a_2;

import coroutines.i_2;

import dk.g_2;

import app.coroutines.b0_2;

import lp.m_2;

import m70.d_2;

import ru.lanlalix.ui.components.OrderCardView;

import wo.z_2;

/**
 * Coroutine body that hides a progress view on an order card and passes the error to d_2.a.m.
 */
public final class OrderCardErrorHandler extends i_2 implements m_2 {
    public final int variant;
    public final OrderCardView orderCardView;
    public final Throwable error;

    public OrderCardErrorHandler(OrderCardView orderCardView, Throwable error, c_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.orderCardView = orderCardView;
        this.error = error;
    }

    /**
     * The variant is carried into the new instance so that it hides the same progress view.
     */
    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        switch (this.variant) {
            case 0:
                return new OrderCardErrorHandler(this.orderCardView, this.error, continuation, 0);
            default:
                return new OrderCardErrorHandler(this.orderCardView, this.error, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = a_2.COROUTINE_SUSPENDED;
        // 0 hides the main progress view, any other the secondary one; both finish without
        // suspending.
        switch (this.variant) {
            case 0:
                g_2.M(obj);
                PreferenceProperty.hideView(OrderCardView.bindingOf(this.orderCardView).progress);
                d_2.a.m(this.error);
                return z_2.a;
            default:
                g_2.M(obj);
                PreferenceProperty.hideView(OrderCardView.bindingOf(this.orderCardView).secondaryProgress);
                d_2.a.m(this.error);
                return z_2.a;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Each call builds a fresh instance, so every run has its own continuation.
                return ((OrderCardErrorHandler) create((b0_2) obj, (c_2) obj2)).invokeSuspend(z_2.a);
            default:
                return ((OrderCardErrorHandler) create((b0_2) obj, (c_2) obj2)).invokeSuspend(z_2.a);
        }
    }
}

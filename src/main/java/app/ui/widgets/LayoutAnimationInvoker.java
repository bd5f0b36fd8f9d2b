package app.ui.widgets;

import app.common.LayoutAnimation;

import app.core.o_2;

import lp.m_2;

import w1.p_2;

import wo.z_2;

/**
 * Forwards the captured parameters and the supplied composer to LayoutAnimation.animate.
 */
public final class LayoutAnimationInvoker implements m_2 {
    public final p_2 modifier;
    public final int count;
    public final long duration;
    public final float from;
    public final float to;
    public final float completeProgress;

    public LayoutAnimationInvoker(p_2 modifier, int count, long duration, float from, float to, float completeProgress, int i) {
        this.modifier = modifier;
        this.count = count;
        this.duration = duration;
        this.from = from;
        this.to = to;
        this.completeProgress = completeProgress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        long duration = this.duration;
        float from = this.from;
        float to = this.to;
        float completeProgress = this.completeProgress;
        LayoutAnimation.animate(this.modifier, this.count, duration, from, to, completeProgress, composer, h1.j.x(1));
        return z_2.a;
    }
}

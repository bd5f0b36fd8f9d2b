/*
 * Packs four unrelated composable calls into one Function2 chosen by mode, which each constructor
 * fixes to a value from 0 to 3. first, second and time hold that mode's captured values, and
 * invoke casts them back before forwarding the Composer from its first argument. Modes 0 to 2
 * delegate to other composables with a fixed flag value, while mode 3 builds a button inline and
 * remembers its click handler across recompositions.
 */
package app.animation;

import app.phone.ui.DigitRowContent;

import d2.b0_2;
import d2.t_2;

import f0.q1_2;

import app.core.n_2;
import androidx.compose.runtime.Composer;
import app.core.s_2;
import app.core.u2_2;

import app.format.m0_2;

import w1.p_2;

import kotlin.Unit;

import app.ui.components.b2_2;
import app.ui.components.c2_2;
import app.ui.components.v1_2;
import app.ui.components.v_2;
import app.ui.components.x1_2;
import app.ui.components.y_2;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object first;
    public final long time;
    public final Object second;

    /**
     * Mode 0: first is the AnimState and second the modifier, forwarded with time to
     * ListItemSpacing.RenderItem.
     */
    public ContentLambda(AnimState state, long timeSecond, p_2 second, int index) {
        mode = 0;
        first = state;
        time = timeSecond;
        this.second = second;
    }

    /**
     * Mode 1: time, the text style and the content block go to f1.g_2.b in that order.
     */
    public ContentLambda(long time, m0_2 textStyle, p1.d_2 block, int index) {
        mode = 1;
        this.time = time;
        first = textStyle;
        second = block;
    }

    /**
     * Mode 2: tracker, modifier and time go to m0.b_2.a, with a different fixed flag value from
     * modes 0 and 1.
     */
    public ContentLambda(x0.l_2 tracker, p_2 modifier, long time, int index) {
        mode = 2;
        first = tracker;
        second = modifier;
        this.time = time;
    }

    /**
     * Mode 3 is the only constructor without an index argument; time is later used as the second
     * colour given to the button colours.
     */
    public ContentLambda(long time, c2_2 clickAction, String label) {
        mode = 3;
        this.time = time;
        first = clickAction;
        second = label;
    }

    @Override
    public final Object invoke(Object source, Object dest) {
        int mode2 = this.mode;
        Unit unitInstance = Unit.INSTANCE;
        Object objFirst = this.first;
        Object second = this.second;
        // Any mode other than 0, 1 and 2 takes the default branch, and only the mode 3 constructor
        // produces such a value.
        switch (mode2) {
            case 0:
                {
                    AnimState animState = (AnimState) objFirst;
                    p_2 modifier = (p_2) second;
                    Composer composer = (Composer) source;
                    ((Integer) dest).getClass();
                    int flags = h1.j.x(385);
                    ListItemSpacing.RenderItem(animState, time, modifier, composer, flags);
                    return unitInstance;
                }
            case 1:
                {
                    m0_2 textStyle = (m0_2) objFirst;
                    p1.d_2 block = (p1.d_2) second;
                    Composer composer = (Composer) source;
                    ((Integer) dest).getClass();
                    int flags = h1.j.x(385);
                    f1.g_2.b(time, textStyle, block, composer, flags);
                    return unitInstance;
                }
            case 2:
                {
                    x0.l_2 tracker = (x0.l_2) objFirst;
                    p_2 modifier = (p_2) second;
                    Composer composer = (Composer) source;
                    ((Integer) dest).getClass();
                    int flags = h1.j.x(1);
                    m0.b_2.a(tracker, modifier, time, composer, flags);
                    return unitInstance;
                }
            default:
                {
                    c2_2 clickAction = (c2_2) objFirst;
                    String labelString = (String) second;
                    Composer composer = (Composer) source;
                    int changedFlags = (Integer) dest;
                    // Both values go to R; when it returns false, the else branch calls U and
                    // nothing is drawn. For example, flags 2 gives shouldRender false and
                    // forceFlag 0, while flags 1 gives true and 1.
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    s_2 composer2 = (s_2) composer;
                    if (composer2.R(forceFlag, shouldRender)) {
                        q1_2 contentPadding = y0.m_2.a;
                        long containerColor = t_2.f;
                        u2_2 contentColorLocal = y0.t_2.a;
                        long contentColor = ((y0.s_2) composer2.j(contentColorLocal)).b();
                        long localColor = ((t_2) composer2.j(y_2.a)).a;
                        if (((y0.s_2) composer2.j(contentColorLocal)).e()) {
                            b0_2.s(localColor);
                        } else {
                            b0_2.s(localColor);
                        }
                        // The fourth colour is computed from contentColor and 0.38 by t_2.b.
                        long disabledContentColor = t_2.b(contentColor, 0.38F);
                        // containerColor fills the first and third slots and time fills the
                        // second.
                        y0.z_2 buttonColors = new y0.z_2(containerColor, this.time, containerColor, disabledContentColor);
                        // A new b2_2 handler is created only when h reports that clickAction
                        // changed or the remembered slot equals n_2.a; otherwise the earlier
                        // instance is reused across recompositions.
                        boolean changed = composer2.h(clickAction);
                        Object objRememberedValue = composer2.O();
                        if (changed || objRememberedValue == n_2.a) {
                            objRememberedValue = new b2_2(clickAction, 1);
                            composer2.k0(objRememberedValue);
                        }
                        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objRememberedValue;
                        // The label reaches the button only through this DigitRowContent block,
                        // built under a fixed key.
                        p1.d_2 contentBlock = p1.i_2.c(-929149933, new DigitRowContent(labelString, 3), composer2);
                        l0.e_2 shape = ((v1_2) composer2.j(x1_2.a)).a;
                        q1_2 buttonPadding = y0.m_2.d;
                        // v_2.a receives the remembered handler, a true flag, the shape read
                        // through x1_2.a, the colours, the padding, the content block and fixed
                        // flag values.
                        v_2.a(function0, w1.m_2.b, true, null, null, shape, null, buttonColors, buttonPadding, contentBlock, composer2, 805306368, 0);
                    } else {
                        composer2.U();
                    }
                    return unitInstance;
                }
        }
    }
}
